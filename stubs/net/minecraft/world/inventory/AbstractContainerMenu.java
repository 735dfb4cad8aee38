// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots and the moves between them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (this.menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return this.menuType;
    }

    protected Slot addSlot(Slot slot) {
        this.slots.add(slot);
        return slot;
    }

    /** The player's three rows of 27, then the hotbar of 9 below them. */
    protected void addStandardInventorySlots(Container inventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new Slot(inventory, column + row * 9 + 9, left + column * 18, top + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.addSlot(new Slot(inventory, column, left + column * 18, top + 58));
        }
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /**
     * Does nothing in this stub; on the server the game also hands any stack held on the cursor
     * back to the player.
     */
    public void removed(Player player) {
    }

    /**
     * Moves the stack into slots start to end: first onto matching stacks, then into the first
     * empty slot that takes it. True when any of it moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
            Slot slot = this.slots.get(reverse ? end - 1 - i : start + i);
            ItemStack target = slot.getItem();
            // The game merges into existing stacks only when the moved stack is stackable; this
            // stub skips that check.
            if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                int amount = Math.min(stack.getCount(), slot.getMaxStackSize(target) - target.getCount());
                if (amount > 0) {
                    target.grow(amount);
                    stack.shrink(amount);
                    slot.setChanged();
                    moved = true;
                }
            }
        }
        for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
            Slot slot = this.slots.get(reverse ? end - 1 - i : start + i);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.set(stack.split(slot.getMaxStackSize(stack)));
                return true;
            }
        }
        return moved;
    }
}
