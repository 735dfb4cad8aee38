package com.ixnotec.kitchenappliances.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A sink, placed facing the player like an appliance.
 */
public class SinkBlock extends ApplianceBlock {
    public SinkBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
