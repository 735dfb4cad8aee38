/*
 * Loads the mod as Fabric does on a client, with the client flag passed to the launcher set, and
 * checks what registration and client setup produce. Expected counts are compared for blocks,
 * items, block entity types and menus, along with the exact creative tab and game rule. Tab
 * contents, the joining player's manual, and the machine screen are checked through LoaderChecks.
 * Block render layers are checked directly.
 */
package com.ixnotec.kitchenappliances;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.ixnotec.kitchenappliances.block.ModBlocks;
import com.ixnotec.kitchenappliances.client.ModClientBlocks;
import com.ixnotec.kitchenappliances.item.ModItemGroups;
import com.ixnotec.kitchenappliances.platform.ModGameRules;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import standin.Launcher;

/**
 * The mod as Fabric loads it on a client: the main entry point, then the client one.
 */
class FabricLoadTest {
    private static Launcher launcher;

    @BeforeAll
    static void load() throws Exception {
        // true loads the client entry point as well, which the screen and render-type tests depend
        // on.
        launcher = Launcher.fabric(true);
    }

    @Test
    void mainEntryPointRegistersAllContent() {
        assertEquals(198, launcher.registered(BuiltInRegistries.BLOCK).size());
        // The item count exceeds the block count by 13.
        assertEquals(198 + 13, launcher.registered(BuiltInRegistries.ITEM).size());
        assertEquals(7, launcher.registered(BuiltInRegistries.BLOCK_ENTITY_TYPE).size());
        assertEquals(1, launcher.registered(BuiltInRegistries.MENU).size());
        // Only the kitchen tab and only the fridge door test-mode rule may be registered, compared
        // as exact lists.
        assertEquals(List.of(ModItemGroups.KITCHEN_KEY.identifier()), launcher.registered(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(List.of(BuiltInRegistries.GAME_RULE.getKey(ModGameRules.fridgeDoorTestMode())),
                launcher.registered(BuiltInRegistries.GAME_RULE));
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

    @Test
    void clientDrawsBottlesGlassesAndMixerTranslucent() {
        // All 11 listed blocks must use the translucent chunk layer.
        Block[] translucent = ModClientBlocks.translucentBlocks();
        assertEquals(11, translucent.length);
        for (Block block : translucent) {
            assertEquals(RenderType.translucent(), ItemBlockRenderTypes.getChunkRenderType(block.defaultBlockState()));
        }
        // The fridge stays on the solid layer, so translucency is limited to the listed blocks.
        assertEquals(RenderType.solid(), ItemBlockRenderTypes.getChunkRenderType(ModBlocks.FRIDGE.get().defaultBlockState()));
    }
}
