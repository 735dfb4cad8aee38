/*
 * Mixer block with FACING and a BLENDING flag that starts false. The contents belong to a
 * MixerBlockEntity created for each position. A click on the server opens the entity's menu, and
 * the server ticker runs MixerBlockEntity.tick. Removal drops the stored stacks and refreshes
 * comparators before the inherited handling runs. Nothing in this class changes BLENDING after the
 * default state is set.
 */
package com.ixnotec.kitchenappliances.block;

import com.ixnotec.kitchenappliances.block.entity.MixerBlockEntity;
import com.ixnotec.kitchenappliances.block.entity.ModBlockEntities;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A mixer that blends produce into drinks without heat. BLENDING shows a batch in progress.
 */
public class MixerBlock extends BaseEntityBlock {
    public static final MapCodec<MixerBlock> CODEC = simpleCodec(MixerBlock::new);
    /**
     * A new property named "blending". Because it is part of the state, each of its values is a
     * separate block state.
     */
    public static final BooleanProperty BLENDING = BooleanProperty.create("blending");

    public MixerBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.defaultBlockState()
                .setValue(ApplianceBlock.FACING, Direction.NORTH)
                .setValue(BLENDING, false));
    }

    @Override
    public MapCodec<MixerBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ApplianceBlock.FACING, BLENDING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // FACING points back at the placer: a player looking east when placing makes the mixer
        // face west.
        return this.defaultBlockState().setValue(ApplianceBlock.FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MixerBlockEntity(pos, state);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // The menu opens only on the server, and only if a MixerBlockEntity is actually at pos.
        // The client still returns SUCCESS.
        if (!world.isClientSide() && world.getBlockEntity(pos) instanceof MixerBlockEntity mixerBlockEntity) {
            player.openMenu(mixerBlockEntity);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel world, BlockPos pos, boolean moved) {
        // The stacks drop while the entity is still at pos, ahead of super.
        if (world.getBlockEntity(pos) instanceof MixerBlockEntity mixerBlockEntity) {
            Containers.dropContents(world, pos, mixerBlockEntity);
            world.updateNeighbourForOutputSignal(pos, this);
        }
        super.affectNeighborsAfterRemoval(state, world, pos, moved);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level world, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper returns MixerBlockEntity::tick only when type equals the registered
        // MIXER type, and null otherwise. The client never gets a ticker.
        return world.isClientSide() ? null
                : createTickerHelper(type, ModBlockEntities.MIXER.get(), MixerBlockEntity::tick);
    }
}
