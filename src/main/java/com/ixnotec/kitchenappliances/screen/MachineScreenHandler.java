package com.ixnotec.kitchenappliances.screen;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The menu of the cooking pot, the sauce pan and the mixer: two inputs and one output.
 */
public class MachineScreenHandler extends ApplianceMenu {
    /**
     * The client's side of the menu, over an empty container that the server fills.
     */
    public MachineScreenHandler(int syncId, Inventory playerInventory) {
        this(syncId, playerInventory, new SimpleContainer(3));
    }

    public MachineScreenHandler(int syncId, Inventory playerInventory, Container container) {
        super(ModScreenHandlers.MACHINE_3_SLOT.get(), syncId, container, 2);
        this.addSlot(inputSlot(container, 0, 44, 35));
        this.addSlot(inputSlot(container, 1, 62, 35));
        // The output only gives out; nothing is placed into it.
        this.addSlot(new Slot(container, 2, 116, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
        this.addStandardInventorySlots(playerInventory, 8, 84);
    }
}
