package com.ixnotec.kitchenappliances.item;

import com.ixnotec.kitchenappliances.DeliciousKitchenAppliances;
import com.ixnotec.kitchenappliances.block.ModBlocks;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * Custom creative item groups.
 */
public class ModItemGroups {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create("delicious_kitchen_appliances", Registries.CREATIVE_MODE_TAB);

    /**
     * The key and the tab's translation key share the mod id namespace.
     */
    public static final ResourceKey<CreativeModeTab> KITCHEN_KEY = ResourceKey.create(
        Registries.CREATIVE_MODE_TAB,
        Identifier.fromNamespaceAndPath("delicious_kitchen_appliances", "kitchen")
    );

    /**
     * Queued while this class initialises and registered by register(). Its entries come from
     * each loader's tab event, through addKitchenEntries.
     */
    public static final RegistrySupplier<CreativeModeTab> KITCHEN_GROUP = CREATIVE_MODE_TABS.register(
        KITCHEN_KEY.identifier().getPath(),
        () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
            .title(Component.translatable("itemGroup.delicious_kitchen_appliances.kitchen"))
            .icon(() -> new ItemStack(ModBlocks.FRIDGE.get()))
            .build()
    );

    /**
     * Takes one entry for a tab; both loaders' tab events hand their output in as one.
     */
    @FunctionalInterface
    public interface ItemGroupEntryAdder {
        void add(ItemStack stack);
    }

    /**
     * Besides the custom tab, the same blocks and foods are also appended to two built-in tabs,
     * and all three lists read ModBlocks' groups and the meals below, so a new item is added there.
     */
    public static void register() {
        CREATIVE_MODE_TABS.register();
        DeliciousKitchenAppliances.LOGGER.info("Registering item groups for {}", "delicious_kitchen_appliances");
    }

    /**
     * Every block of the mod, then the twelve meals.
     */
    public static void addKitchenEntries(ItemGroupEntryAdder entries) {
        addFunctionalEntries(entries);
        addFoodEntries(entries);
    }

    public static void addFunctionalEntries(ItemGroupEntryAdder entries) {
        for (Block[] group : List.of(ModBlocks.storageAndCounterBlocks(), ModBlocks.cookingSuiteBlocks(), ModBlocks.cookwareBlocks(),
                ModBlocks.utilityApplianceBlocks(), ModBlocks.tableDecorBlocks(), ModBlocks.diningFurnitureBlocks(),
                ModBlocks.chillAreaBlocks())) {
            for (Block block : group) {
                entries.add(new ItemStack(block));
            }
        }
    }

    public static void addFoodEntries(ItemGroupEntryAdder entries) {
        for (RegistrySupplier<Item> meal : List.of(ModItems.SPIEGELEI, ModItems.HEARTY_STEW, ModItems.FRUIT_COCKTAIL,
                ModItems.BACON_AND_EGGS, ModItems.STEAK_AND_EGGS, ModItems.MUSHROOM_OMELETTE, ModItems.GARDEN_SOUP,
                ModItems.MUSHROOM_SOUP, ModItems.FISH_CHOWDER, ModItems.BERRY_FIZZ, ModItems.MELON_SPLASH, ModItems.CHORUS_TWIST)) {
            entries.add(new ItemStack(meal.get()));
        }
    }
}
