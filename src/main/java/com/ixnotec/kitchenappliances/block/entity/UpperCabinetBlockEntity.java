package com.ixnotec.kitchenappliances.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Storage in an upper cabinet on the wall.
 */
public class UpperCabinetBlockEntity extends CounterCabinetBlockEntity {
    public UpperCabinetBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.UPPER_CABINET.getValue(), pos, state, "upper_cabinet");
    }
}
