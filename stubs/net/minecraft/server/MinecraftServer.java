// Stand-in for Minecraft's MinecraftServer: the server that levels and joining players belong to.
package net.minecraft.server;

public class MinecraftServer {
}
