/*
 * Keeps an on/off flag, LIT, in the block state. The flag is false by default, is added to the
 * state definition, and is inverted when a player uses the block without an item.
 */
package com.ixnotec.kitchenappliances.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A ceiling fan with a light that using it switches on or off.
 */
public class CeilingFanLightBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public CeilingFanLightBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.defaultBlockState().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server writes the new state. The client still returns SUCCESS, and the changed
        // state reaches it from the server.
        if (!world.isClientSide()) {
            // Flag 3 combines the neighbour update (1) and the send to clients (2), so neighbours
            // react and clients see the toggled light.
            world.setBlock(pos, state.setValue(LIT, !state.getValue(LIT)), 3);
        }
        return InteractionResult.SUCCESS;
    }
}
