/*
 * Storage blocks tested in a level with the mod loaded through Fabric; the launcher is built once
 * for the class, while each test gets a fresh Kitchen, so no blocks, menus or drops carry over
 * between tests. The tests check that a counter cabinet opens only from one face, that counter
 * drawers keep their items through a save read into a new block entity, and that an upper cabinet
 * needs a block behind it and drops its contents when that block goes.
 */
package com.ixnotec.kitchenappliances;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotec.kitchenappliances.block.ModBlocks;
import com.ixnotec.kitchenappliances.block.entity.CounterDrawersBlockEntity;
import com.ixnotec.kitchenappliances.block.entity.UpperCabinetBlockEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueOutput;
import standin.Launcher;

class StorageTest {
    /**
     * The spot on top of the stone floor, so placing here with the top face as target rests the
     * block on stone.
     */
    private static final BlockPos COUNTER = Kitchen.ON_FLOOR;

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
    void counterCabinetOpensFromTheFrontOnly() {
        this.kitchen.place(ModBlocks.COUNTER_CABINET_ROSE_BLUSH, COUNTER);

        // Using the top face must pass without leaving any menu open on the player.
        assertEquals(InteractionResult.PASS, this.kitchen.use(COUNTER, Direction.UP));
        assertNull(this.kitchen.player.containerMenu);

        // The north face is the one toward the player, who stands north of the counter.
        assertEquals(InteractionResult.SUCCESS, this.kitchen.use(COUNTER, Direction.NORTH));
        ChestMenu menu = assertInstanceOf(ChestMenu.class, this.kitchen.player.containerMenu);
        // 27 cabinet slots plus the player's 36.
        assertEquals(27 + 36, menu.slots.size());
    }

    @Test
    void counterContentsSurviveSaveAndLoad() {
        this.kitchen.place(ModBlocks.COUNTER_DRAWERS_ICE_BLUE, COUNTER);
        CounterDrawersBlockEntity drawers = this.kitchen.blockEntity(COUNTER);
        drawers.setItem(26, new ItemStack(Items.STICK, 12));
        ValueOutput save = new ValueOutput();
        // The save is taken while the first block entity still holds the sticks.
        drawers.saveWithoutMetadata(save);

        // Removing and placing again gives a new block entity, so the sticks can only come back
        // through the save.
        this.kitchen.remove(COUNTER);
        this.kitchen.place(ModBlocks.COUNTER_DRAWERS_ICE_BLUE, COUNTER);
        CounterDrawersBlockEntity loaded = this.kitchen.blockEntity(COUNTER);
        loaded.loadWithComponents(save.toInput());

        assertEquals(12, loaded.getItem(26).getCount());
        assertEquals(Items.STICK, loaded.getItem(26).getItem());
    }

    @Test
    void upperCabinetHangsOnAWallAndDropsWhenItGoes() {
        BlockPos cabinet = COUNTER.above();
        BlockPos wall = cabinet.relative(Direction.SOUTH);
        // Placing against the north face targets the block south of the cabinet spot, at (0, 65,
        // 0) giving (0, 65, 1); that spot is air, so the placement fails and nothing is set.
        assertEquals(InteractionResult.FAIL, this.kitchen.place(ModBlocks.UPPER_CABINET.get(), cabinet, Direction.NORTH));
        assertTrue(this.kitchen.level.getBlockState(cabinet).isAir());

        // Stone at that spot gives the second placement a block to hang on.
        this.kitchen.level.setBlock(wall, Blocks.STONE.defaultBlockState(), 3);
        this.kitchen.place(ModBlocks.UPPER_CABINET.get(), cabinet, Direction.NORTH);
        UpperCabinetBlockEntity upper = this.kitchen.blockEntity(cabinet);
        upper.setItem(0, new ItemStack(Items.APPLE, 7));

        // Only the wall is removed; no tick runs, so the cabinet must go and drop its contents
        // within this one change.
        this.kitchen.remove(wall);

        assertTrue(this.kitchen.level.getBlockState(cabinet).isAir());
        // The seven apples must come back as one item entity in the level, with the count
        // unchanged.
        assertTrue(this.kitchen.drops().stream().anyMatch(stack -> stack.is(Items.APPLE) && stack.getCount() == 7));
    }
}
