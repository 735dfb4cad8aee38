package com.ixnotec.kitchenappliances.item;

import com.ixnotec.kitchenappliances.DeliciousKitchenAppliances;
import com.ixnotec.kitchenappliances.block.ModBlocks;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Custom creative item groups.
 */
public class ModItemGroups {
    /**
     * The key and the tab's translation key share the mod id namespace.
     */
    public static final class_5321<class_1761> KITCHEN_KEY = class_5321.method_29179(
        class_7924.field_44688,
        class_2960.method_60655("delicious_kitchen_appliances", "kitchen")
    );

    /**
     * Registered while this class initialises, so calling register() is enough to create the tab.
     */
    public static final class_1761 KITCHEN_GROUP = class_2378.method_39197(
        class_7923.field_44687,
        KITCHEN_KEY,
        FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemGroup.delicious_kitchen_appliances.kitchen"))
            .method_47320(() -> new class_1799(ModBlocks.FRIDGE))
            .method_47317((context, entries) -> {
                entries.method_45421(ModBlocks.FRIDGE);
                entries.method_45421(ModBlocks.FRIDGE_STAINLESS);
                entries.method_45421(ModBlocks.FRIDGE_MINT);
                entries.method_45421(ModBlocks.FRIDGE_MIDNIGHT);
                entries.method_45421(ModBlocks.FRIDGE_AMERICAN);
                entries.method_45421(ModBlocks.FRIDGE_AMERICAN_STAINLESS);
                entries.method_45421(ModBlocks.FRIDGE_AMERICAN_MINT);
                entries.method_45421(ModBlocks.FRIDGE_AMERICAN_MIDNIGHT);
                entries.method_45421(ModBlocks.COUNTER_CABINET);
                entries.method_45421(ModBlocks.COUNTER_CABINET_QUARTZ_WHITE);
                entries.method_45421(ModBlocks.COUNTER_CABINET_SLATE_CHARCOAL);
                entries.method_45421(ModBlocks.COUNTER_CABINET_CONCRETE_OAK);
                entries.method_45421(ModBlocks.COUNTER_CABINET_MARBLE_CREAM);
                entries.method_45421(ModBlocks.COUNTER_CABINET_GRANITE_NAVY);
                entries.method_45421(ModBlocks.COUNTER_CABINET_TERRAZZO_MINT);
                entries.method_45421(ModBlocks.COUNTER_CABINET_ROSE_BLUSH);
                entries.method_45421(ModBlocks.COUNTER_CABINET_ICE_BLUE);
                entries.method_45421(ModBlocks.COUNTER_CABINET_GRAPHITE_STAINLESS);
                entries.method_45421(ModBlocks.COUNTER_CABINET_BLACKSTONE_COPPER);
                entries.method_45421(ModBlocks.RANGE);
                entries.method_45421(ModBlocks.RANGE_STAINLESS);
                entries.method_45421(ModBlocks.RANGE_MINT);
                entries.method_45421(ModBlocks.RANGE_MIDNIGHT);
                entries.method_45421(ModBlocks.COOKING_POT);
                entries.method_45421(ModBlocks.SAUCE_PAN);
                entries.method_45421(ModBlocks.MIXER);
            entries.method_45421(ModBlocks.WINE_BOTTLE);
            entries.method_45421(ModBlocks.SODA_POP_BOTTLE);
            entries.method_45421(ModBlocks.SPIRITS_BOTTLE);
            entries.method_45421(ModBlocks.CHAMPAGNE_BOTTLE);
            entries.method_45421(ModBlocks.WATER_BOTTLE);
            entries.method_45421(ModBlocks.BEER_BOTTLE);
            entries.method_45421(ModBlocks.COKE_BOTTLE);
            entries.method_45421(ModBlocks.NORMAL_GLASS);
            entries.method_45421(ModBlocks.SHOT_GLASS);
            entries.method_45421(ModBlocks.WINE_GLASS);

                // Food items follow the blocks; the microwave and dishwasher come after them in
                // this tab.
                entries.method_45421(ModItems.SPIEGELEI);
                entries.method_45421(ModItems.HEARTY_STEW);
                entries.method_45421(ModItems.FRUIT_COCKTAIL);
                entries.method_45421(ModBlocks.MICROWAVE);
                entries.method_45421(ModBlocks.DISHWASHER);
            })
            .method_47324()
    );

    /**
     * Besides the custom tab, the same blocks and foods are also appended to two built-in tabs.
     * Both lists must be edited when an item is added.
     */
    public static void register() {
        DeliciousKitchenAppliances.LOGGER.info("Registering item groups for {}", "delicious_kitchen_appliances");
        // Every block from the custom tab is added here, with the microwave and dishwasher placed
        // before the bottles.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(ModBlocks.FRIDGE);
            entries.method_45421(ModBlocks.FRIDGE_STAINLESS);
            entries.method_45421(ModBlocks.FRIDGE_MINT);
            entries.method_45421(ModBlocks.FRIDGE_MIDNIGHT);
            entries.method_45421(ModBlocks.FRIDGE_AMERICAN);
            entries.method_45421(ModBlocks.FRIDGE_AMERICAN_STAINLESS);
            entries.method_45421(ModBlocks.FRIDGE_AMERICAN_MINT);
            entries.method_45421(ModBlocks.FRIDGE_AMERICAN_MIDNIGHT);
            entries.method_45421(ModBlocks.COUNTER_CABINET);
            entries.method_45421(ModBlocks.COUNTER_CABINET_QUARTZ_WHITE);
            entries.method_45421(ModBlocks.COUNTER_CABINET_SLATE_CHARCOAL);
            entries.method_45421(ModBlocks.COUNTER_CABINET_CONCRETE_OAK);
            entries.method_45421(ModBlocks.COUNTER_CABINET_MARBLE_CREAM);
            entries.method_45421(ModBlocks.COUNTER_CABINET_GRANITE_NAVY);
            entries.method_45421(ModBlocks.COUNTER_CABINET_TERRAZZO_MINT);
            entries.method_45421(ModBlocks.COUNTER_CABINET_ROSE_BLUSH);
            entries.method_45421(ModBlocks.COUNTER_CABINET_ICE_BLUE);
            entries.method_45421(ModBlocks.COUNTER_CABINET_GRAPHITE_STAINLESS);
            entries.method_45421(ModBlocks.COUNTER_CABINET_BLACKSTONE_COPPER);
            entries.method_45421(ModBlocks.RANGE);
            entries.method_45421(ModBlocks.RANGE_STAINLESS);
            entries.method_45421(ModBlocks.RANGE_MINT);
            entries.method_45421(ModBlocks.RANGE_MIDNIGHT);
            entries.method_45421(ModBlocks.COOKING_POT);
            entries.method_45421(ModBlocks.SAUCE_PAN);
            entries.method_45421(ModBlocks.MIXER);
            entries.method_45421(ModBlocks.MICROWAVE);
            entries.method_45421(ModBlocks.DISHWASHER);
            entries.method_45421(ModBlocks.WINE_BOTTLE);
            entries.method_45421(ModBlocks.SODA_POP_BOTTLE);
            entries.method_45421(ModBlocks.SPIRITS_BOTTLE);
            entries.method_45421(ModBlocks.CHAMPAGNE_BOTTLE);
            entries.method_45421(ModBlocks.WATER_BOTTLE);
            entries.method_45421(ModBlocks.BEER_BOTTLE);
            entries.method_45421(ModBlocks.COKE_BOTTLE);
            entries.method_45421(ModBlocks.NORMAL_GLASS);
            entries.method_45421(ModBlocks.SHOT_GLASS);
            entries.method_45421(ModBlocks.WINE_GLASS);
        });

        // Only the three food items go into this second built-in tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(ModItems.SPIEGELEI);
            entries.method_45421(ModItems.HEARTY_STEW);
            entries.method_45421(ModItems.FRUIT_COCKTAIL);
        });
    }
}
