/*
 * Fridge block whose state carries FACING and OPEN, backed by a FridgeBlockEntity that holds the
 * items and ticks on the server. A normal click opens the entity's menu. When the door test-mode
 * game rule is on, a click on the server toggles OPEN through setOpen instead. setOpen is public,
 * and it does nothing where pos holds another block or OPEN already has the requested value. On
 * removal, the slot contents drop first, then dropOverflowItems runs, then comparators are
 * updated.
 */
package com.ixnotec.kitchenappliances.block;

import com.ixnotec.kitchenappliances.block.entity.FridgeBlockEntity;
import com.ixnotec.kitchenappliances.block.entity.ModBlockEntities;
import com.ixnotec.kitchenappliances.platform.ModGameRules;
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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A fridge for food. Its door, OPEN, follows the players viewing it, or the player's click while
 * the door test-mode game rule is on.
 */
public class FridgeBlock extends BaseEntityBlock {
    /**
     * Codec carrying only the block properties, matching the single-argument constructor.
     */
    public static final MapCodec<FridgeBlock> CODEC = simpleCodec(FridgeBlock::new);
    /**
     * Reuses the game's standard open property instead of declaring a new one.
     */
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;

    public FridgeBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.defaultBlockState()
                .setValue(ApplianceBlock.FACING, Direction.NORTH)
                .setValue(OPEN, false));
    }

    @Override
    public MapCodec<FridgeBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ApplianceBlock.FACING, OPEN);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return this.defaultBlockState().setValue(ApplianceBlock.FACING, ctx.getHorizontalDirection().getOpposite());
    }

    /**
     * Reads the current state rather than taking one as a parameter, so nothing changes when pos
     * no longer holds this block. Skipping an unchanged value avoids sending an update when there
     * is no change.
     */
    public void setOpen(Level world, BlockPos pos, boolean open) {
        BlockState state = world.getBlockState(pos);
        if (state.is(this) && state.getValue(OPEN) != open) {
            // Flag 3 notifies neighbours and sends the new state to clients, so viewers see the
            // door move.
            world.setBlock(pos, state.setValue(OPEN, open), 3);
        }
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FridgeBlockEntity(pos, state);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // In door test mode the click only swings the door, and no menu opens.
        if (world instanceof ServerLevel serverLevel && ModGameRules.isFridgeDoorTestModeEnabled(serverLevel)) {
            // The new value is the inverse of the clicked state, so a closed door opens and an
            // open one closes.
            this.setOpen(world, pos, !state.getValue(OPEN));
        } else if (!world.isClientSide() && world.getBlockEntity(pos) instanceof FridgeBlockEntity fridgeBlockEntity) {
            // A client world is never a ServerLevel, so the client skips the test-mode branch and,
            // failing this check too, only returns SUCCESS.
            player.openMenu(fridgeBlockEntity);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel world, BlockPos pos, boolean moved) {
        if (world.getBlockEntity(pos) instanceof FridgeBlockEntity fridgeBlockEntity) {
            // The slot contents drop first, and dropOverflowItems is called next. Both happen
            // while the entity is still at pos, before super runs.
            Containers.dropContents(world, pos, fridgeBlockEntity);
            fridgeBlockEntity.dropOverflowItems();
            world.updateNeighbourForOutputSignal(pos, this);
        }
        super.affectNeighborsAfterRemoval(state, world, pos, moved);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level world, BlockState state, BlockEntityType<T> type) {
        // Server only: createTickerHelper returns FridgeBlockEntity::tick when type equals the
        // registered FRIDGE type, and null otherwise.
        return world.isClientSide() ? null
                : createTickerHelper(type, ModBlockEntities.FRIDGE.get(), FridgeBlockEntity::tick);
    }
}
