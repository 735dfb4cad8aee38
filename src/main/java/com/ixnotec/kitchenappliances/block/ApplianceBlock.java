/*
 * Gives a plain block a horizontal facing. The constructor sets NORTH as the default,
 * createBlockStateDefinition adds FACING so that states can hold it, and placement sets it from
 * the placer. The stool, table and other furniture inherit this unchanged, and the cooktop adds
 * its own property on top by calling this definition first.
 */
package com.ixnotec.kitchenappliances.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * A full-size appliance whose front faces the player who placed it.
 */
public class ApplianceBlock extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public ApplianceBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // getHorizontalDirection is the way the player looks, so its opposite turns the front back
        // toward them: a player looking north gets a block facing south.
        return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }
}
