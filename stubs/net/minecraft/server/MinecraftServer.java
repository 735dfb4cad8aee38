// Stand-in for Minecraft's MinecraftServer: the server with its one level.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel overworld() {
        return this.overworld;
    }
}
