package com.ixnotec.kitchenappliances.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Rules shared by the counters and cabinets.
 */
public final class CounterBlockSupport {
    private CounterBlockSupport() {
    }

    /**
     * Storage opens only from the front, the face that FACING points to.
     */
    public static boolean canUseFrontStorage(BlockState state, BlockPos pos, Player player, BlockHitResult hit) {
        return hit.getDirection() == state.getValue(ApplianceBlock.FACING);
    }
}
