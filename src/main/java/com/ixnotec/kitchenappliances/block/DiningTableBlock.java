package com.ixnotec.kitchenappliances.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A dining table, placed facing the player like an appliance.
 */
public class DiningTableBlock extends ApplianceBlock {
    public DiningTableBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
