/*
 * Tests placed kitchen blocks in a level: ranges and the ceiling fan light toggling on use, which
 * blocks count as heat for cookware, the oven's facing, the wine bottle's shape, and registry
 * names mapping to block classes. The launcher loads once for the class, while each test gets a
 * new Kitchen so placed blocks and states never carry over between tests.
 */
package com.ixnotec.kitchenappliances;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.ixnotec.kitchenappliances.block.ApplianceBlock;
import com.ixnotec.kitchenappliances.block.BarStoolBlock;
import com.ixnotec.kitchenappliances.block.CooktopBlock;
import com.ixnotec.kitchenappliances.block.CounterDrawersBlock;
import com.ixnotec.kitchenappliances.block.FridgeBlock;
import com.ixnotec.kitchenappliances.block.LampBlock;
import com.ixnotec.kitchenappliances.block.ModBlocks;
import com.ixnotec.kitchenappliances.util.HeatSourceUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import standin.Launcher;

class AppliancesTest {
    /**
     * Every test places its block at this floor position, so uses and state reads all target the
     * same spot.
     */
    private static final BlockPos SPOT = Kitchen.ON_FLOOR;

    private static Launcher launcher;
    private Kitchen kitchen;

    @BeforeAll
    static void load() throws Exception {
        launcher = Launcher.fabric(false);
    }

    @BeforeEach
    void newKitchen() {
        this.kitchen = new Kitchen(launcher);
    }

    @Test
    void rangeTogglesLightAndHeat() {
        // The pot stands on the range, so pot.below() is SPOT and the heat checks below read the
        // range's own state.
        BlockPos pot = SPOT.above();
        assertEquals(0, this.kitchen.place(ModBlocks.RANGE_SAGE, SPOT).getLightEmission());
        this.kitchen.place(ModBlocks.COOKING_POT, pot);

        // Each use flips the range: 0 light to 12 and heated, then back to 0 and unheated. This
        // works through CooktopBlock.LIT, since range_sage registers as a CooktopBlock.
        this.kitchen.use(SPOT, Direction.NORTH);
        assertEquals(12, this.kitchen.level.getBlockState(SPOT).getLightEmission());
        assertTrue(HeatSourceUtil.isHeated(this.kitchen.level.getBlockState(pot.below())));

        this.kitchen.use(SPOT, Direction.NORTH);
        assertEquals(0, this.kitchen.level.getBlockState(SPOT).getLightEmission());
        assertFalse(HeatSourceUtil.isHeated(this.kitchen.level.getBlockState(pot.below())));
    }

    @Test
    void heatComesFromLitFiresLavaAndMagmaOnly() {
        // A campfire's default state passes, so the default counts as lit; the soul campfire is
        // set unlit explicitly to check the unlit branch.
        assertTrue(HeatSourceUtil.isHeated(Blocks.CAMPFIRE.defaultBlockState()));
        assertFalse(HeatSourceUtil.isHeated(Blocks.SOUL_CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false)));
        assertTrue(HeatSourceUtil.isHeated(Blocks.SOUL_FIRE.defaultBlockState()));
        assertTrue(HeatSourceUtil.isHeated(Blocks.LAVA.defaultBlockState()));
        assertTrue(HeatSourceUtil.isHeated(Blocks.MAGMA_BLOCK.defaultBlockState()));
        assertFalse(HeatSourceUtil.isHeated(Blocks.STONE.defaultBlockState()));
        // The oven is an appliance but not a heat source, so its default state falls through to
        // the false case.
        assertFalse(HeatSourceUtil.isHeated(ModBlocks.OVEN.get().defaultBlockState()));
    }

    @Test
    void ceilingFanLightTogglesAndLampsShine() {
        assertEquals(0, this.kitchen.place(ModBlocks.CEILING_FAN_LIGHT, SPOT).getLightEmission());
        // The fan is used from below, the face a player under a ceiling light would click.
        this.kitchen.use(SPOT, Direction.DOWN);
        assertEquals(12, this.kitchen.level.getBlockState(SPOT).getLightEmission());
        this.kitchen.use(SPOT, Direction.DOWN);
        assertEquals(0, this.kitchen.level.getBlockState(SPOT).getLightEmission());

        // Lamps need no toggling: their default state already emits 13.
        for (Block lamp : ModBlocks.lampVariants()) {
            assertEquals(13, lamp.defaultBlockState().getLightEmission());
        }
    }

    @Test
    void ovenFacesThePlayerWhoPlacedIt() {
        // A yaw of 180 points the player north; the oven then faces SOUTH, back toward the player.
        this.kitchen.player.setYRot(180.0F);

        assertEquals(Direction.SOUTH, this.kitchen.place(ModBlocks.OVEN, SPOT).getValue(ApplianceBlock.FACING));
    }

    @Test
    void wineBottleKeepsTheBottleShape() {
        this.kitchen.place(ModBlocks.WINE_BOTTLE, SPOT);

        // Block.box takes sixteenths of a block, so the bottle is 4 wide on each horizontal axis,
        // centred, and 10.6 tall.
        assertEquals(Block.box(6.0, 0.0, 6.0, 10.0, 10.6, 10.0), this.kitchen.level.getBlockState(SPOT).getShape(this.kitchen.level, SPOT));
    }

    @Test
    void familiesRegisterUnderTheirDocumentedNames() {
        // One sample name per block family, mapped to the class its registered block must be an
        // instance of.
        Map<String, Class<?>> names = Map.of(
                "fridge_american_navy", FridgeBlock.class,
                "range_sage", CooktopBlock.class,
                "counter_drawers_ice_blue", CounterDrawersBlock.class,
                "bar_stool_blackstone_copper", BarStoolBlock.class,
                "lamp_violet", LampBlock.class,
                "microwave_midnight", ApplianceBlock.class);
        // The name is passed as the failure message, so a mismatch shows which entry broke.
        names.forEach((name, type) -> assertInstanceOf(type,
                BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("delicious_kitchen_appliances", name)), name));
    }
}
