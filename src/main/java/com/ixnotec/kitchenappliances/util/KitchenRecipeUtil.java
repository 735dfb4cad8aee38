/*
 * Turns the two inputs of the mixer, cooking pot or sauce pan into a result item, and returns null
 * when no combination fits. Each appliance tries its pairs in a fixed order and returns the first
 * match. The item-based matches overload wraps both items as predicates, and the predicate version
 * tests both slot orders.
 */
package com.ixnotec.kitchenappliances.util;

import com.ixnotec.kitchenappliances.item.ModItems;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Resolves automated appliance recipes from the current input contents of each station.
 */
public final class KitchenRecipeUtil {
    private KitchenRecipeUtil() {
    }

    /**
     * Example: glow berries in the first slot and sweet berries in the second still give berry
     * fizz. The glow berries and chorus fruit pair is only tried after the first two pairs.
     */
    public static Item getMixerComboResult(ItemStack first, ItemStack second) {
        if (matches(first, second, Items.SWEET_BERRIES, Items.GLOW_BERRIES)) {
            return ModItems.BERRY_FIZZ.getValue();
        }
        if (matches(first, second, Items.APPLE, Items.MELON_SLICE)) {
            return ModItems.MELON_SPLASH.getValue();
        }
        if (matches(first, second, Items.GLOW_BERRIES, Items.CHORUS_FRUIT)) {
            return ModItems.CHORUS_TWIST.getValue();
        }
        // Null means no recipe matched, so callers must check for it.
        return null;
    }

    public static Item getCookingPotComboResult(ItemStack first, ItemStack second) {
        if (matches(first, second, Items.CARROT, Items.POTATO)) {
            return ModItems.GARDEN_SOUP.getValue();
        }
        if (matches(first, second, Items.BROWN_MUSHROOM, Items.RED_MUSHROOM)) {
            return ModItems.MUSHROOM_SOUP.getValue();
        }
        // Cod or salmon paired with a potato gives fish chowder.
        if (matches(first, second, KitchenRecipeUtil::isFish, stack -> stack.is(Items.POTATO))) {
            return ModItems.FISH_CHOWDER.getValue();
        }
        return null;
    }

    public static Item getSaucePanComboResult(ItemStack first, ItemStack second) {
        if (matches(first, second, Items.EGG, Items.PORKCHOP)) {
            return ModItems.BACON_AND_EGGS.getValue();
        }
        if (matches(first, second, Items.EGG, Items.BEEF)) {
            return ModItems.STEAK_AND_EGGS.getValue();
        }
        // An egg with any stack that CookingIngredientUtil counts as a mushroom gives the
        // omelette. This pair is tried after the two meat pairs.
        if (matches(first, second, stack -> stack.is(Items.EGG), CookingIngredientUtil::isMushroom)) {
            return ModItems.MUSHROOM_OMELETTE.getValue();
        }
        return null;
    }

    /** Checks both ingredient orders for a pair of items. */
    private static boolean matches(ItemStack first, ItemStack second, Item firstItem, Item secondItem) {
        return matches(first, second, stack -> stack.is(firstItem), stack -> stack.is(secondItem));
    }

    /** Compares a pair of predicates against both available slots regardless of order. */
    private static boolean matches(ItemStack first, ItemStack second, Predicate<ItemStack> firstMatcher, Predicate<ItemStack> secondMatcher) {
        // If either slot is empty there is no match, even when the other slot holds a valid
        // ingredient.
        if (first.isEmpty() || second.isEmpty()) {
            return false;
        }

        // Example: potato first and carrot second fails the first order but passes the swapped
        // one, so the result is garden soup.
        return (firstMatcher.test(first) && secondMatcher.test(second))
                || (firstMatcher.test(second) && secondMatcher.test(first));
    }

    private static boolean isFish(ItemStack stack) {
        return stack.is(Items.COD) || stack.is(Items.SALMON);
    }
}
