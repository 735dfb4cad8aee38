/*
 * Connects the shared content code to NeoForge through three listeners. The constructor subscribes
 * them. Registry events are sent to the content registrar whose registry key matches. Tab-content
 * events fill three creative tabs through the shared entry adders. Login events give each joining
 * server player the manual. The three tab keys are built once as constants, so each tab event is
 * matched by key equality.
 */
package com.ixnotec.kitchenappliances.neoforge;

import com.ixnotec.kitchenappliances.DeliciousKitchenAppliances;
import com.ixnotec.kitchenappliances.block.ModBlocks;
import com.ixnotec.kitchenappliances.block.entity.ModBlockEntities;
import com.ixnotec.kitchenappliances.item.ModItemGroups;
import com.ixnotec.kitchenappliances.item.ModItems;
import com.ixnotec.kitchenappliances.screen.ModScreenHandlers;

import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * NeoForge entry point for Delicious Kitchen Appliances.
 *
 * <p>This class bootstraps mod content on the NeoForge mod bus and forwards registry
 * events to the shared content registration methods.</p>
 */
@Mod("delicious_kitchen_appliances")
public final class DeliciousKitchenAppliancesNeoForge {
    /**
     * This key is in the mod's own namespace. The other two use the default namespace through the
     * one-argument overload.
     */
    private static final ResourceKey<CreativeModeTab> KITCHEN = tab("delicious_kitchen_appliances", "kitchen");
    private static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = tab("functional_blocks");
    private static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = tab("food_and_drinks");

    /**
     * The loader passes in the mod bus, which carries the registry and tab-content events. Player
     * login events come through the global NeoForge bus, so that listener is added there.
     */
    public DeliciousKitchenAppliancesNeoForge(IEventBus modBus) {
        modBus.addListener(this::onRegister);
        modBus.addListener(this::onBuildCreativeModeTabContents);
        NeoForge.EVENT_BUS.addListener(this::onPlayerLoggedIn);
    }

    /**
     * RegisterEvent fires once per registry, so each branch runs its registrar only when the event
     * carries that registry's key. Events for any other registry match no branch and do nothing.
     */
    private void onRegister(RegisterEvent event) {
        ResourceKey<?> registryKey = event.getRegistryKey();
        if (registryKey.equals(Registries.BLOCK)) {
            ModBlocks.register();
        } else if (registryKey.equals(Registries.ITEM)) {
            ModItems.register();
        } else if (registryKey.equals(Registries.BLOCK_ENTITY_TYPE)) {
            ModBlockEntities.register();
        } else if (registryKey.equals(Registries.MENU)) {
            ModScreenHandlers.register();
        } else if (registryKey.equals(Registries.CREATIVE_MODE_TAB)) {
            ModItemGroups.register();
        } else if (registryKey.equals(Registries.GAME_RULE)) {
            // The game-rule registry is handled in the same dispatch, so the fridge door test rule
            // is registered alongside blocks, items, menus and tabs.
            DeliciousKitchenAppliances.registerFridgeDoorTestMode();
        }
    }

    /**
     * These are separate ifs rather than else-ifs. The three keys differ in namespace or path, so
     * a tab key equals at most one of them and at most one adder runs per event.
     */
    private void onBuildCreativeModeTabContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey().equals(KITCHEN)) {
            addEntries(event, ModItemGroups::addKitchenEntries);
        }
        if (event.getTabKey().equals(FUNCTIONAL_BLOCKS)) {
            addEntries(event, ModItemGroups::addFunctionalEntries);
        }
        if (event.getTabKey().equals(FOOD_AND_DRINKS)) {
            addEntries(event, ModItemGroups::addFoodEntries);
        }
    }

    private void addEntries(BuildCreativeModeTabContentsEvent event, Consumer<ModItemGroups.ItemGroupEntryAdder> entries) {
        // Adapts the shared adder interface to this event. Each stack the adder emits is added to
        // both the parent tab and the search tab.
        entries.accept(stack -> event.accept(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS));
    }

    /** Hands the kitchen manual to a joining server player once. */
    private void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The instanceof check skips any player entity that is not a ServerPlayer, so the manual
        // is only handed out on the server side.
        if (event.getEntity() instanceof ServerPlayer player) {
            ModItems.giveKitchenManualOnce(player);
        }
    }

    /**
     * Returns the vanilla creative-mode tab registry key for the given path.
     * The NeoForge creative-tab event identifies tabs by this same key.
     */
    private static ResourceKey<CreativeModeTab> tab(String path) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(path));
    }

    /**
     * Returns a creative-mode tab registry key in the given namespace, as required by the
     * NeoForge creative-tab content event.
     */
    private static ResourceKey<CreativeModeTab> tab(String namespace, String path) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath(namespace, path));
    }
}
