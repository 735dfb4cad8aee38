/*
 * Floor cabinet that keeps a CounterCabinetBlockEntity at each position and opens its menu only
 * when the player clicks the front face. The state holds just FACING, which placement sets so the
 * front faces the player. Clicks on any other face return PASS, and breaking the block drops the
 * contents of whatever Container sits at the position. CounterDrawersBlock reuses all of this and
 * swaps only the codec and the entity.
 */
package com.ixnotec.kitchenappliances.block;

import com.ixnotec.kitchenappliances.block.entity.CounterCabinetBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A floor counter that stores items behind its front, like WallCabinetBlock without the wall.
 */
public class CounterCabinetBlock extends BaseEntityBlock {
    /**
     * This codec always builds a CounterCabinetBlock, so a subclass must return its own codec, as
     * CounterDrawersBlock does.
     */
    public static final MapCodec<CounterCabinetBlock> CODEC = simpleCodec(CounterCabinetBlock::new);

    public CounterCabinetBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.defaultBlockState().setValue(ApplianceBlock.FACING, Direction.NORTH));
    }

    @Override
    public MapCodec<? extends CounterCabinetBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ApplianceBlock.FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return this.defaultBlockState().setValue(ApplianceBlock.FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CounterCabinetBlockEntity(pos, state);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // PASS hands a click on any face but the front to other handling.
        if (!CounterBlockSupport.canUseFrontStorage(state, pos, player, hit)) {
            return InteractionResult.PASS;
        }
        // Only front clicks get here: a cabinet placed by a player looking north faces south, so
        // only its south face opens it. The check accepts any MenuProvider entity, which also
        // covers the drawers' entity.
        if (!world.isClientSide() && world.getBlockEntity(pos) instanceof MenuProvider menuProvider) {
            player.openMenu(menuProvider);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel world, BlockPos pos, boolean moved) {
        // Matching any Container rather than the cabinet entity lets subclass entities spill their
        // stacks too. Comparators next to the block are then refreshed, before super runs.
        if (world.getBlockEntity(pos) instanceof Container container) {
            Containers.dropContents(world, pos, container);
            world.updateNeighbourForOutputSignal(pos, this);
        }
        super.affectNeighborsAfterRemoval(state, world, pos, moved);
    }
}
