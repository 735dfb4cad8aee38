package com.ixnotec.kitchenappliances.util;

import com.ixnotec.kitchenappliances.block.CooktopBlock;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Decides whether a block heats the cookware standing on it.
 */
public final class HeatSourceUtil {
    private HeatSourceUtil() {
    }

    /**
     * Cooktops, ranges and campfires heat only while lit; fire, soul fire, lava and magma always.
     */
    public static boolean isHeated(BlockState state) {
        if (state.getBlock() instanceof CooktopBlock) {
            return state.getValue(CooktopBlock.LIT);
        }
        if (state.is(Blocks.CAMPFIRE) || state.is(Blocks.SOUL_CAMPFIRE)) {
            return state.getValue(CampfireBlock.LIT);
        }
        return state.is(Blocks.FIRE) || state.is(Blocks.SOUL_FIRE) || state.is(Blocks.LAVA) || state.is(Blocks.MAGMA_BLOCK);
    }
}
