package com.ixnotec.kitchenappliances.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A bar stool, placed facing the player like an appliance.
 */
public class BarStoolBlock extends ApplianceBlock {
    public BarStoolBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
