package com.ixnotec.kitchenappliances.util;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Sorts ingredients for the cooking pot, the sauce pan and the mixer.
 */
public final class CookingIngredientUtil {
    /**
     * Each raw protein and kelp, with what it cooks into on its own.
     */
    private static final Map<Item, Item> COOKED_RESULTS = Map.of(
            Items.BEEF, Items.COOKED_BEEF,
            Items.PORKCHOP, Items.COOKED_PORKCHOP,
            Items.CHICKEN, Items.COOKED_CHICKEN,
            Items.MUTTON, Items.COOKED_MUTTON,
            Items.RABBIT, Items.COOKED_RABBIT,
            Items.COD, Items.COOKED_COD,
            Items.SALMON, Items.COOKED_SALMON,
            Items.KELP, Items.DRIED_KELP
    );

    private CookingIngredientUtil() {
    }

    public static boolean isRawProtein(ItemStack stack) {
        return !stack.is(Items.KELP) && COOKED_RESULTS.containsKey(stack.getItem());
    }

    public static boolean isVegetable(ItemStack stack) {
        return stack.is(Items.CARROT) || stack.is(Items.POTATO) || stack.is(Items.BEETROOT) || stack.is(Items.KELP)
                || isMushroom(stack);
    }

    public static boolean isMushroom(ItemStack stack) {
        return stack.is(Items.BROWN_MUSHROOM) || stack.is(Items.RED_MUSHROOM);
    }

    /**
     * Null when the stack does not cook alone.
     */
    public static Item getCookedResult(ItemStack stack) {
        return COOKED_RESULTS.get(stack.getItem());
    }

    public static boolean isMixerIngredient(ItemStack stack) {
        return stack.is(Items.APPLE) || stack.is(Items.MELON_SLICE) || stack.is(Items.SWEET_BERRIES)
                || stack.is(Items.GLOW_BERRIES) || stack.is(Items.CHORUS_FRUIT);
    }
}
