package com.ixnotec.kitchenappliances;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ixnotec.kitchenappliances.item.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import standin.Launcher;

/**
 * The mod as NeoForge loads it on a client: the @Mod class is built, then the registry events
 * are posted one at a time, as FML does, and the menu-screen event after them.
 */
class NeoForgeLoadTest {
    /** The registries in the order of their events, each with what the mod registers in it. */
    private static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
            BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.GAME_RULE);
    private static final List<Integer> REGISTERED = List.of(198, 198 + 13, 7, 1, 1, 1);

    private static Launcher launcher;
    /** The mod's entries in each registry after an unrelated registry's event, then after each event in turn. */
    private static final List<List<Integer>> COUNTS = new ArrayList<>();

    @BeforeAll
    static void load() throws Exception {
        launcher = Launcher.constructNeoForge(true);
        // Read before its registry's event: it must still be registered when the event comes.
        ModItems.KITCHEN_MANUAL.get();
        launcher.modBus.post(new RegisterEvent(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("sound_event"))));
        COUNTS.add(counts());
        for (ResourceKey<? extends Registry<?>> registry : Launcher.REGISTRIES) {
            launcher.modBus.post(new RegisterEvent(registry));
            COUNTS.add(counts());
        }
        launcher.modBus.post(new RegisterMenuScreensEvent());
    }

    private static List<Integer> counts() {
        return REGISTRIES.stream().map(registry -> launcher.registered(registry).size()).toList();
    }

    @Test
    void eachRegisterEventRegistersOnlyItsOwnRegistry() {
        for (int posted = 0; posted <= REGISTRIES.size(); posted++) {
            List<Integer> expected = new ArrayList<>(REGISTERED.subList(0, posted));
            expected.addAll(Collections.nCopies(REGISTRIES.size() - posted, 0));
            assertEquals(expected, COUNTS.get(posted), "after " + posted + " registry events");
        }
    }

    @Test
    void tabsGetTheModsEntries() {
        LoaderChecks.assertTabContents(launcher);
    }

    @Test
    void joiningPlayerGetsTheManualOnce() {
        LoaderChecks.assertManualGivenOnce(launcher);
    }

    @Test
    void clientOpensTheMachineScreen() {
        LoaderChecks.assertMachineScreenOpens(launcher);
    }
}
