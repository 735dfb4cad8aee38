/*
 * Gives selected mod meals a one-time fresh upgrade and detects it later. tryFreshen first checks
 * canFreshen: the item must be a known cocktail, pot meal or pan meal that carries a food
 * component. It also checks isFresh. It then raises the food values, adds a lore line and stores a
 * boolean in a nested custom-data compound. isFresh reads that same flag back, and this is what
 * stops the bonus from stacking.
 */
package com.ixnotec.kitchenappliances.util;

import com.ixnotec.kitchenappliances.item.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;

/**
 * Applies and reads the refrigerator freshness state on food items.
 */
public final class FridgeFreshnessUtil {
    /**
     * The mod's data is nested under its own compound inside custom data, so other custom-data
     * entries are left in place.
     */
    private static final String DKA_DATA_KEY = "dka";
    private static final String FRESH_KEY = "fresh";
    private static final String FRESH_LORE_TRANSLATION_KEY = "item.delicious_kitchen_appliances.fresh_food";
    /**
     * Example: a meal with nutrition 6 and saturation 7.2 becomes nutrition 7 and saturation 7.35
     * once freshened.
     */
    private static final int FRESH_NUTRITION_BONUS = 1;
    private static final float FRESH_SATURATION_BONUS = 0.15F;

    private FridgeFreshnessUtil() {
    }

    /**
     * @return true when the item is eligible for the one-time fridge freshness treatment
     */
    public static boolean canFreshen(ItemStack stack) {
        // Empty stacks fail first. Items outside the three meal groups fail, and so do listed
        // meals whose food component is gone.
        return !stack.isEmpty() && getMealType(stack) != MealType.NONE && stack.has(DataComponents.FOOD);
    }

    /**
     * @return true when the item already has the fresh state persisted on it
     */
    public static boolean isFresh(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }

        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        // A stack with no custom data, or with empty custom data, counts as not fresh, and no tag
        // is read.
        if (customData == null || customData.equals(CustomData.EMPTY)) {
            return false;
        }

        CompoundTag root = customData.copyTag();
        if (!root.contains(DKA_DATA_KEY)) {
            return false;
        }

        // A dka entry that is not a compound, or a compound without the fresh key, reads as false.
        return root.getCompound(DKA_DATA_KEY)
                .map(tag -> tag.getBooleanOr(FRESH_KEY, false))
                .orElse(false);
    }

    /**
     * Increases the food properties, appends localized lore and sets the persistent fresh flag.
     *
     * @return true when the item state changed
     */
    public static boolean tryFreshen(ItemStack stack) {
        // The isFresh check keeps the bonus from being applied twice to the same stack.
        if (!canFreshen(stack) || isFresh(stack)) {
            return false;
        }

        FoodProperties baseFood = stack.get(DataComponents.FOOD);
        // canFreshen already requires the food component, so this guard only covers a null read.
        if (baseFood == null) {
            return false;
        }

        stack.set(DataComponents.FOOD, createFreshFoodProperties(baseFood));

        ItemLore lore = stack.get(DataComponents.LORE);
        if (lore == null) {
            // Starting from empty lore when none is present lets the fresh line be added the same
            // way in both cases.
            lore = ItemLore.EMPTY;
        }
        stack.set(DataComponents.LORE, lore.withLineAdded(getFreshLoreLine()));

        // Reuses any existing dka compound instead of replacing it, so other keys stored there are
        // kept.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, customData -> {
            CompoundTag dkaData = customData.getCompound(DKA_DATA_KEY).orElseGet(CompoundTag::new);
            dkaData.putBoolean(FRESH_KEY, true);
            customData.put(DKA_DATA_KEY, dkaData);
        });
        return true;
    }

    /**
     * Keeps the item's always-eat flag while improving nutrition and saturation.
     */
    private static FoodProperties createFreshFoodProperties(FoodProperties baseFood) {
        // Builds the new food component from nutrition, saturation and the always-eat flag, each
        // taken from the old one.
        return new FoodProperties(
                baseFood.nutrition() + FRESH_NUTRITION_BONUS,
                baseFood.saturation() + FRESH_SATURATION_BONUS,
                baseFood.canAlwaysEat()
        );
    }

    /**
     * Builds a translated lore line instead of writing raw text into the persistent item data.
     */
    private static Component getFreshLoreLine() {
        return Component.translatable(FRESH_LORE_TRANSLATION_KEY)
                .withStyle(ChatFormatting.AQUA, ChatFormatting.ITALIC);
    }

    /**
     * Matches the item by identity against the registered mod meals. canFreshen, its only caller
     * here, only checks whether the result is NONE.
     */
    private static MealType getMealType(ItemStack stack) {
        Item item = stack.getItem();

        if (item == ModItems.FRUIT_COCKTAIL.getValue()
                || item == ModItems.BERRY_FIZZ.getValue()
                || item == ModItems.MELON_SPLASH.getValue()
                || item == ModItems.CHORUS_TWIST.getValue()) {
            return MealType.COCKTAIL;
        }

        if (item == ModItems.HEARTY_STEW.getValue()
                || item == ModItems.GARDEN_SOUP.getValue()
                || item == ModItems.MUSHROOM_SOUP.getValue()
                || item == ModItems.FISH_CHOWDER.getValue()) {
            return MealType.POT_MEAL;
        }

        if (item == ModItems.SPIEGELEI.getValue()
                || item == ModItems.BACON_AND_EGGS.getValue()
                || item == ModItems.STEAK_AND_EGGS.getValue()
                || item == ModItems.MUSHROOM_OMELETTE.getValue()) {
            return MealType.PAN_MEAL;
        }

        return MealType.NONE;
    }

    private enum MealType {
        NONE,
        COCKTAIL,
        POT_MEAL,
        PAN_MEAL
    }
}
