/*
 * Fabric entry point that runs the shared mod setup, adds the mod's items to three creative tabs
 * through Fabric's tab-modification events, and hooks player joins so the kitchen manual can be
 * handed out. The tab keys are static fields, built when the class loads and before onInitialize
 * runs.
 */
package com.ixnotec.kitchenappliances.fabric;

import com.ixnotec.kitchenappliances.DeliciousKitchenAppliances;
import com.ixnotec.kitchenappliances.item.ModItemGroups;
import com.ixnotec.kitchenappliances.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class DeliciousKitchenAppliancesFabric implements ModInitializer {
    /**
     * KITCHEN lives in the mod's own namespace, while the other two keys point at vanilla tabs in
     * the default namespace.
     */
    private static final ResourceKey<CreativeModeTab> KITCHEN = tab("delicious_kitchen_appliances", "kitchen");
    private static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = tab("functional_blocks");
    private static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = tab("food_and_drinks");

    @Override
    public void onInitialize() {
        DeliciousKitchenAppliances.registerFridgeDoorTestMode();
        DeliciousKitchenAppliances.init();

        // Each listener passes the tab's accept method as a plain callback, so ModItemGroups never
        // handles the Fabric entries type directly.
        CreativeModeTabEvents.modifyOutputEvent(KITCHEN)
                .register(entries -> ModItemGroups.addKitchenEntries(entries::accept));
        CreativeModeTabEvents.modifyOutputEvent(FUNCTIONAL_BLOCKS)
                .register(entries -> ModItemGroups.addFunctionalEntries(entries::accept));
        CreativeModeTabEvents.modifyOutputEvent(FOOD_AND_DRINKS)
                .register(entries -> ModItemGroups.addFoodEntries(entries::accept));

        // Fires on every player join and passes in the joining player taken from the connection
        // handler.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> ModItems.giveKitchenManualOnce(handler.player));
    }

    /**
     * For example, "functional_blocks" resolves to minecraft:functional_blocks.
     */
    private static ResourceKey<CreativeModeTab> tab(String path) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(path));
    }

    private static ResourceKey<CreativeModeTab> tab(String namespace, String path) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath(namespace, path));
    }
}
