// Stand-in for Minecraft's client: its player and the screen it shows; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;

    public Player player;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    /** Null where no client runs, as on a dedicated server. */
    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
