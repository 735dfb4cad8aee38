package com.ixnotec.kitchenappliances.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A dining chair, placed facing the player like an appliance.
 */
public class DiningChairBlock extends ApplianceBlock {
    public DiningChairBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
