/*
 * Same 27-slot storage as the counter cabinet, registered under the drawers' entity type and shown
 * with the counter_drawers name key.
 */
package com.ixnotec.kitchenappliances.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Storage behind the drawers of a counter.
 */
public class CounterDrawersBlockEntity extends CounterCabinetBlockEntity {
    public CounterDrawersBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COUNTER_DRAWERS.getValue(), pos, state, "counter_drawers");
    }
}
