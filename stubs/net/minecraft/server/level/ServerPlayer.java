// Stand-in for Minecraft's ServerPlayer: a player on the server, who opens menus.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /**
     * Closes what is open, builds the provider's menu and, where a client runs, has it open the
     * matching screen, as the open-screen packet would.
     */
    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        this.closeContainer();
        this.containerCounter = this.containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(this.containerCounter, this.getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        this.containerMenu = menu;
        if (Minecraft.getInstance() != null) {
            MenuScreens.create(menu.getType(), Minecraft.getInstance(), menu.containerId, provider.getDisplayName());
        }
        return OptionalInt.of(this.containerCounter);
    }
}
