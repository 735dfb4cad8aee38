package com.ixnotec.kitchenappliances.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A lamp; its light level is set where it is registered.
 */
public class LampBlock extends Block {
    public LampBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
