package com.ixnotec.kitchenappliances.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A couch, placed facing the player like an appliance.
 */
public class CouchBlock extends ApplianceBlock {
    public CouchBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
