/*
 * A plain block whose only behaviour comes from the block properties handed to its constructor.
 */
package com.ixnotec.kitchenappliances.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A ceiling fan.
 */
public class CeilingFanBlock extends Block {
    public CeilingFanBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
