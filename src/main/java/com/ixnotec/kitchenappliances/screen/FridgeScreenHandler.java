package com.ixnotec.kitchenappliances.screen;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

/**
 * The fridge's 18 slots in two rows of nine, under the game's 9x2 chest menu type so its chest
 * screen shows them. The container hears of each viewer coming and going, so the door follows.
 */
public class FridgeScreenHandler extends ApplianceMenu {
    public FridgeScreenHandler(int syncId, Inventory playerInventory, Container container) {
        super(MenuType.GENERIC_9x2, syncId, container, 18);
        container.startOpen(playerInventory.player);
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(inputSlot(container, column + row * 9, 8 + column * 18, 18 + row * 18));
            }
        }
        this.addStandardInventorySlots(playerInventory, 8, 67);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        this.container.stopOpen(player);
    }
}
