package com.ixnotec.kitchenappliances.screen;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * What the machine and fridge menus share: the appliance's slots come first, the player's 36
 * after them.
 */
abstract class ApplianceMenu extends AbstractContainerMenu {
    protected final Container container;
    /**
     * The appliance's first slots that take items; any after them only give out.
     */
    private final int inputSlots;

    protected ApplianceMenu(MenuType<?> type, int syncId, Container container, int inputSlots) {
        super(type, syncId);
        this.container = container;
        this.inputSlots = inputSlots;
    }

    /**
     * A slot that takes only what the container accepts there.
     */
    protected static Slot inputSlot(Container container, int index, int x, int y) {
        return new Slot(container, index, x, y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return container.canPlaceItem(index, stack);
            }
        };
    }

    /**
     * Shift-click moves a stack from the appliance to the player's slots, last first, or from the
     * player into the appliance's input slots that take it.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        int applianceSlots = this.container.getContainerSize();
        boolean moved = index < applianceSlots
                ? this.moveItemStackTo(stack, applianceSlots, this.slots.size(), true)
                : this.moveItemStackTo(stack, 0, this.inputSlots, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }
}
