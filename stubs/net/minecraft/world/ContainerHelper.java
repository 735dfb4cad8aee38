// Stand-in for Minecraft's ContainerHelper: slot helpers, and saving slots by index.
package net.minecraft.world;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ContainerHelper {
    private static final String ITEMS = "Items";

    private ContainerHelper() {
    }

    public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).isEmpty() && amount > 0
                ? stacks.get(slot).split(amount) : ItemStack.EMPTY;
    }

    public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
    }

    /** Only the filled slots are written, each under its index. */
    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        Map<Integer, ItemStack> saved = new HashMap<>();
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).isEmpty()) {
                saved.put(slot, items.get(slot).copy());
            }
        }
        // Stores a map of copied stacks by slot, not the game's list of item entries each tagged
        // with its slot.
        output.store(ITEMS, Map.copyOf(saved));
    }

    /** A saved slot past the end of items is skipped. */
    @SuppressWarnings("unchecked")
    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        input.read(ITEMS).ifPresent(saved -> ((Map<Integer, ItemStack>) saved).forEach((slot, stack) -> {
            if (slot < items.size()) {
                items.set(slot, stack.copy());
            }
        }));
    }
}
