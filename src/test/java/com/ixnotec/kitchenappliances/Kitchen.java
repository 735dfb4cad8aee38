package com.ixnotec.kitchenappliances;

import java.util.ArrayList;
import java.util.List;

import dev.architectury.registry.registries.RegistrySupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import standin.Launcher;

/**
 * A fresh level of a server the mod is loaded on, with a stone floor and a player standing north
 * of the origin, looking south.
 */
final class Kitchen {
    static final BlockPos FLOOR = new BlockPos(0, 63, 0);
    static final BlockPos ON_FLOOR = FLOOR.above();

    final ServerLevel level;
    final ServerPlayer player;

    Kitchen(Launcher launcher) {
        this.level = new ServerLevel(launcher.server);
        this.player = this.newPlayer();
        this.level.setBlock(FLOOR, Blocks.STONE.defaultBlockState(), 3);
    }

    ServerPlayer newPlayer() {
        ServerPlayer newPlayer = new ServerPlayer(this.level);
        newPlayer.setPos(0.5D, 64.0D, -2.5D);
        return newPlayer;
    }

    /** The player places the block's item against the face of the block beside pos. */
    InteractionResult place(Block block, BlockPos pos, Direction againstFace) {
        ItemStack stack = new ItemStack(block);
        BlockHitResult hit = new BlockHitResult(Vec3.ZERO, againstFace, pos.relative(againstFace.getOpposite()), false);
        return ((BlockItem) stack.getItem()).place(new BlockPlaceContext(this.player, stack, hit));
    }

    /** Places the block on top of what is below pos, and returns the state it got. */
    BlockState place(RegistrySupplier<Block> block, BlockPos pos) {
        this.place(block.get(), pos, Direction.UP);
        return this.level.getBlockState(pos);
    }

    @SuppressWarnings("unchecked")
    <T> T blockEntity(BlockPos pos) {
        return (T) this.level.getBlockEntity(pos);
    }

    InteractionResult use(BlockPos pos, Direction face) {
        return this.level.getBlockState(pos).useWithoutItem(this.level, this.player,
                new BlockHitResult(Vec3.ZERO, face, pos, false));
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            this.level.tick();
        }
    }

    void remove(BlockPos pos) {
        this.level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** Loads the save into the block entity, then saves it and loads that back, as a reload does. */
    static void loadAndReload(BlockEntity blockEntity, ValueOutput save) {
        blockEntity.loadWithComponents(save.toInput());
        ValueOutput resave = new ValueOutput();
        blockEntity.saveWithoutMetadata(resave);
        blockEntity.loadWithComponents(resave.toInput());
    }

    List<ItemStack> drops() {
        List<ItemStack> drops = new ArrayList<>();
        for (Entity entity : this.level.getAllEntities()) {
            if (entity instanceof ItemEntity item) {
                drops.add(item.getItem());
            }
        }
        return drops;
    }
}
