/*
 * Defines a wall-mounted storage block that must rest against a sturdy block behind it, turns its
 * front toward the player who placed it, and keeps its items in an UpperCabinetBlockEntity.
 * Placement picks the facing and checks support through canSurvive. updateShape repeats that check
 * when the supporting neighbour changes and turns the cabinet into air if support is gone. Using
 * the front opens the block entity's menu on the server, and removal spills its contents and
 * updates comparator neighbours. Outline and collision use the same box for each facing.
 */
package com.ixnotec.kitchenappliances.block;

import com.ixnotec.kitchenappliances.block.entity.UpperCabinetBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallCabinetBlock extends BaseEntityBlock {
    /**
     * Boxes are in sixteenths of a block. Each one fills the upper part, from 5 to 16, and the
     * 9-deep half on the side opposite the facing, so the back sits flush with the supporting
     * wall; for example, NORTH spans z 7 to 16, against the block to the south.
     */
    private static final VoxelShape NORTH_SHAPE = Block.box(0.0D, 5.0D, 7.0D, 16.0D, 16.0D, 16.0D);
    private static final VoxelShape SOUTH_SHAPE = Block.box(0.0D, 5.0D, 0.0D, 16.0D, 16.0D, 9.0D);
    private static final VoxelShape EAST_SHAPE = Block.box(0.0D, 5.0D, 0.0D, 9.0D, 16.0D, 16.0D);
    private static final VoxelShape WEST_SHAPE = Block.box(7.0D, 5.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public static final MapCodec<WallCabinetBlock> CODEC = simpleCodec(WallCabinetBlock::new);

    public WallCabinetBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.defaultBlockState().setValue(ApplianceBlock.FACING, Direction.NORTH));
    }

    @Override
    public MapCodec<WallCabinetBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ApplianceBlock.FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The front turns toward the player, so someone looking north places a cabinet facing
        // south, supported by the block to its north. Returning null when canSurvive fails refuses
        // the placement.
        BlockState state = this.defaultBlockState().setValue(ApplianceBlock.FACING, ctx.getHorizontalDirection().getOpposite());
        return canSurvive(state, ctx.getLevel(), ctx.getClickedPos()) ? state : null;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new UpperCabinetBlockEntity(pos, state);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // PASS lets other interaction handling run when the hit is not accepted as a front use.
        // The client returns SUCCESS without opening anything, and only the server opens the menu.
        if (!CounterBlockSupport.canUseFrontStorage(state, pos, player, hit)) {
            return InteractionResult.PASS;
        }
        if (!world.isClientSide()) {
            BlockEntity blockEntity = world.getBlockEntity(pos);
            if (blockEntity instanceof UpperCabinetBlockEntity upperCabinetBlockEntity) {
                player.openMenu(upperCabinetBlockEntity);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return getShape(state);
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return getShape(state);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
        Direction supportSide = state.getValue(ApplianceBlock.FACING);
        // The support is the neighbour behind the front, and it must be sturdy on the face that
        // touches the cabinet, which points the same way as the facing.
        BlockPos supportPos = pos.relative(supportSide.getOpposite());
        BlockState supportState = world.getBlockState(supportPos);
        return supportState.isFaceSturdy(world, supportPos, supportSide);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess tickAccess, BlockPos pos,
                                     Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        // Only a change on the support side triggers the survival check; updates from other
        // neighbours keep the default behaviour.
        if (direction == state.getValue(ApplianceBlock.FACING).getOpposite() && !canSurvive(state, world, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, world, tickAccess, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel world, BlockPos pos, boolean moved) {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity instanceof UpperCabinetBlockEntity upperCabinetBlockEntity) {
            // Contents spill before the superclass runs, while the block entity can still be read,
            // and comparators next to the position are told that the output signal changed.
            Containers.dropContents(world, pos, upperCabinetBlockEntity);
            world.updateNeighbourForOutputSignal(pos, this);
        }
        super.affectNeighborsAfterRemoval(state, world, pos, moved);
    }

    private VoxelShape getShape(BlockState state) {
        return switch (state.getValue(ApplianceBlock.FACING)) {
            case SOUTH -> SOUTH_SHAPE;
            case EAST -> EAST_SHAPE;
            case WEST -> WEST_SHAPE;
            // Any facing other than south, east or west falls back to the north box.
            default -> NORTH_SHAPE;
        };
    }
}
