package com.ixnotec.kitchenappliances.block;

import com.ixnotec.kitchenappliances.block.entity.ModBlockEntities;
import com.ixnotec.kitchenappliances.block.entity.SaucePanBlockEntity;
import com.ixnotec.kitchenappliances.util.HeatSourceUtil;
import com.mojang.serialization.MapCodec;

import java.util.Map;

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
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A pan whose block entity holds contents that are dropped when the pan is replaced by another
 * block.
 */
public class SaucePanBlock extends BaseEntityBlock {
    public static final MapCodec<SaucePanBlock> CODEC = simpleCodec(SaucePanBlock::new);
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty COOKING = BooleanProperty.create("cooking");
    public static final BooleanProperty FILLED = BooleanProperty.create("filled");

    /**
     * The union of seven boxes: a 4 by 4 base 0.6 tall, four walls 1 thick ringing 4 to 12 up to
     * height 2.8, and two handle boxes reaching from z 4 out to z 0.2. The x walls run only from z
     * 5 to 11, so they don't overlap the z walls at the corners. This is the pan facing north;
     * SHAPES turns it to each FACING.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Block.box(6.0D, 0.0D, 6.0D, 10.0D, 0.6D, 10.0D),
            Block.box(4.0D, 0.6D, 4.0D, 12.0D, 2.8D, 5.0D),
            Block.box(4.0D, 0.6D, 11.0D, 12.0D, 2.8D, 12.0D),
            Block.box(4.0D, 0.6D, 5.0D, 5.0D, 2.8D, 11.0D),
            Block.box(11.0D, 0.6D, 5.0D, 12.0D, 2.8D, 11.0D),
            Block.box(7.0D, 1.4D, 1.0D, 9.0D, 2.2D, 4.0D),
            Block.box(6.5D, 1.5D, 0.2D, 9.5D, 2.3D, 1.2D)
    );
    private static final Map<Direction, VoxelShape> SHAPES = Shapes.rotateHorizontal(SHAPE);

    public SaucePanBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.getStateDefinition().any()
                .setValue(FACING, Direction.NORTH)
                .setValue(COOKING, false)
                .setValue(FILLED, false));
    }

    @Override
    public MapCodec<SaucePanBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, COOKING, FILLED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // A placed pan always starts empty and not cooking, matching the constructor default. Only
        // FACING comes from the context.
        return this.defaultBlockState()
                .setValue(FACING, ctx.getHorizontalDirection().getOpposite())
                .setValue(COOKING, false)
                .setValue(FILLED, false);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The handle turns with FACING, in both outline and collision.
        return SHAPES.get(state.getValue(FACING));
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPES.get(state.getValue(FACING));
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess tickAccess, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        // Only an update from the DOWN side re-checks support. On failure the pan turns
        // into Blocks.AIR's default state.
        if (direction == Direction.DOWN && !this.canSurvive(state, world, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, world, tickAccess, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos belowPos = pos.below();
        BlockState below = world.getBlockState(belowPos);
        // The checks stop at the first true, so HeatSourceUtil.isHeated runs only when none of the
        // block checks pass.
        return below.isFaceSturdy(world, belowPos, Direction.UP)
                || below.is(Blocks.CAMPFIRE)
                || below.is(Blocks.SOUL_CAMPFIRE)
                || below.getBlock() instanceof CooktopBlock
                || HeatSourceUtil.isHeated(below);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SaucePanBlockEntity(pos, state);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // The menu opens only when isClientSide is false. Both sides return the same result, even
        // when the block entity is missing or of another type.
        if (!world.isClientSide()) {
            BlockEntity blockEntity = world.getBlockEntity(pos);
            if (blockEntity instanceof SaucePanBlockEntity panBlockEntity) {
                player.openMenu(panBlockEntity);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel world, BlockPos pos, boolean moved) {
        // Only a change to another block gets here, so a state change within the same block
        // (facing, cooking or filled) keeps the entity and its contents. The contents are dropped
        // while the entity is still there; the level removes it after this call.
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity instanceof SaucePanBlockEntity panBlockEntity) {
            Containers.dropContents(world, pos, panBlockEntity);
            world.updateNeighbourForOutputSignal(pos, this);
        }

        super.affectNeighborsAfterRemoval(state, world, pos, moved);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level world, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when isClientSide is true. createTickerHelper yields the lambda only when
        // type equals ModBlockEntities.SAUCE_PAN.get().
        return world.isClientSide() ? null
                : createTickerHelper(type, ModBlockEntities.SAUCE_PAN.get(),
                (level, blockPos, blockState, blockEntity) -> SaucePanBlockEntity.tick(level, blockPos, blockState, blockEntity));
    }
}
