package com.ixnotec.kitchenappliances.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A coffee table, placed facing the player like an appliance.
 */
public class CoffeeTableBlock extends ApplianceBlock {
    public CoffeeTableBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
