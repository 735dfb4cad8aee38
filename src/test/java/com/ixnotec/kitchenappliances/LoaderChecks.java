/*
 * Shared assertions that a loader test runs against its own Launcher once the mod is loaded, so
 * each loader's run is held to the same results. They check the creative tabs built through the
 * launcher, the manual handed out when a player joins, and the screen the client shows after a
 * cooking pot is used. Each check builds what it needs from the launcher, usually a fresh Kitchen.
 * Beyond that they share only the launcher's registries and the static client instance.
 */
package com.ixnotec.kitchenappliances;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.ArrayList;
import java.util.List;

import com.ixnotec.kitchenappliances.block.ModBlocks;
import com.ixnotec.kitchenappliances.item.ModItemGroups;
import com.ixnotec.kitchenappliances.item.ModItems;
import com.ixnotec.kitchenappliances.screen.MachineScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.Launcher;

/**
 * What each loader's run of the mod must show alike.
 */
final class LoaderChecks {
    private LoaderChecks() {
    }

    /**
     * Keeps only the item of each stack and drops counts and components, so tab contents compare
     * item by item and in order.
     */
    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }

    /** The Kitchen tab holds every block then the meals, the two vanilla tabs one part each, other tabs nothing. */
    static void assertTabContents(Launcher launcher) {
        // Every BlockItem among the item ids the mod registered; the meals are left out because
        // they are not BlockItems.
        List<Item> blocks = launcher.registered(BuiltInRegistries.ITEM).stream()
                .map(BuiltInRegistries.ITEM::getValue)
                .filter(item -> item instanceof BlockItem)
                .toList();
        // The twelve meals in the order both the Kitchen tab and the food tab must list them,
        // turned into items through new stacks.
        List<Item> meals = items(List.of(ModItems.SPIEGELEI, ModItems.HEARTY_STEW, ModItems.FRUIT_COCKTAIL,
                ModItems.BACON_AND_EGGS, ModItems.STEAK_AND_EGGS, ModItems.MUSHROOM_OMELETTE, ModItems.GARDEN_SOUP,
                ModItems.MUSHROOM_SOUP, ModItems.FISH_CHOWDER, ModItems.BERRY_FIZZ, ModItems.MELON_SPLASH,
                ModItems.CHORUS_TWIST).stream().map(meal -> new ItemStack(meal.get())).toList());
        List<Item> kitchen = items(launcher.buildTabContents(ModItemGroups.KITCHEN_KEY));
        List<Item> functional = items(launcher.buildTabContents(CreativeModeTabs.FUNCTIONAL_BLOCKS));

        // With 198 entries and every registered block item found among them, the functional tab
        // holds each block item. If 198 block items are registered, as the NeoForge test counts,
        // this also leaves no room for repeats or foreign entries.
        assertEquals(198, functional.size());
        assertEquals(blocks.size(), functional.stream().distinct().filter(blocks::contains).count());
        // The Kitchen tab must be exactly the functional tab's list in the same order, followed by
        // the meals, so both tabs order the blocks alike.
        List<Item> expectedKitchen = new ArrayList<>(functional);
        expectedKitchen.addAll(meals);
        assertEquals(expectedKitchen, kitchen);
        // Pins the start of that shared order: the fridge comes first.
        assertEquals(ModBlocks.FRIDGE.get().asItem(), kitchen.get(0));
        assertEquals(meals, items(launcher.buildTabContents(CreativeModeTabs.FOOD_AND_DRINKS)));
        // Compared against the raw stacks, so any entry at all, even of an item with count zero,
        // fails this.
        assertEquals(List.of(), launcher.buildTabContents(CreativeModeTabs.BUILDING_BLOCKS));
    }

    static void assertManualGivenOnce(Launcher launcher) {
        ServerPlayer player = new Kitchen(launcher).player;

        // The same player joins a second time, as on a rejoin, and must not get a second manual.
        launcher.join(player);
        launcher.join(player);

        // Sums stack counts over every slot, so two manuals fail whether they sit in one stack of
        // 2 or in two slots.
        int manuals = 0;
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            manuals += player.getInventory().getItem(slot).is(ModItems.KITCHEN_MANUAL.get()) ? player.getInventory().getItem(slot).getCount() : 0;
        }
        assertEquals(1, manuals);
    }

    /** A pot opened on the server gives the client a machine screen over the 3 machine slots and the player's 36. */
    static void assertMachineScreenOpens(Launcher launcher) {
        Kitchen kitchen = new Kitchen(launcher);
        launcher.join(kitchen.player);
        // Placed against the top of the stone floor, so the pot stands at ON_FLOOR.
        kitchen.place(ModBlocks.COOKING_POT, Kitchen.ON_FLOOR);

        // North is the face toward the player, who stands north of the origin.
        kitchen.use(Kitchen.ON_FLOOR, Direction.NORTH);

        // The open must reach the static client instance; assertInstanceOf fails on null or on
        // another screen, and otherwise hands the screen back already cast.
        MachineScreen screen = assertInstanceOf(MachineScreen.class, Minecraft.getInstance().screen);
        assertEquals(3 + 36, screen.getMenu().slots.size());
    }
}
