// Stand-in for Minecraft's Inventory: a player's 36 slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    /** Tops up matching stacks, then fills empty slots; true when all of the stack fit. */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < this.items.size() && !stack.isEmpty(); slot++) {
            ItemStack target = this.items.get(slot);
            if (!target.isEmpty() && ItemStack.isSameItemSameComponents(target, stack)) {
                int moved = Math.max(0, Math.min(stack.getCount(), target.getMaxStackSize() - target.getCount()));
                target.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int slot = 0; slot < this.items.size() && !stack.isEmpty(); slot++) {
            if (this.items.get(slot).isEmpty()) {
                this.items.set(slot, stack.split(stack.getMaxStackSize()));
            }
        }
        return stack.isEmpty();
    }

    @Override
    public boolean stillValid(Player player) {
        return player == this.player;
    }
}
