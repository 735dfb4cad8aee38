// Stand-in for Minecraft's Level: block states, block entities, their tickers and entities, by position.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelReader, ScheduledTickAccess {
    private final boolean isClientSide;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Runnable> tickers = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return this.isClientSide;
    }

    public long getGameTime() {
        return this.gameTime;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return this.states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    /**
     * Sets a state. When the block changes, the old block hears of its removal while its block
     * entity is still there, then the new block gets its own. Each neighbour then reshapes
     * itself against the change.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = this.getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.isAir()) {
            this.states.remove(pos);
        } else {
            this.states.put(pos, state);
        }

        BlockEntity blockEntity = this.blockEntities.get(pos);
        if (!old.is(state.getBlock())) {
            if (this instanceof ServerLevel serverLevel) {
                old.affectNeighborsAfterRemoval(serverLevel, pos, false);
            }
            this.blockEntities.remove(pos);
            // The game also calls the new state's onPlace hook on the server after a block change.
            // No such call is made here.
            blockEntity = state.getBlock() instanceof EntityBlock entityBlock ? entityBlock.newBlockEntity(pos, state) : null;
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                this.blockEntities.put(pos, blockEntity);
            }
        } else if (blockEntity != null) {
            blockEntity.setBlockState(state);
        }
        this.tickers.remove(pos);
        if (blockEntity != null) {
            this.addTicker(blockEntity, state);
        }

        // Neighbour shapes are updated whatever the flags are, and the chain recurses until no
        // neighbour changes. The game skips this step when flag 16 is set and caps the chain at a
        // depth of 512. It also sends neighbour-changed calls, light updates and client updates,
        // and none of these happen here.
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            BlockState neighbor = this.getBlockState(neighborPos);
            BlockState updated = neighbor.updateShape(this, this, neighborPos, direction.getOpposite(), pos, state, this.random);
            if (!updated.equals(neighbor)) {
                this.setBlock(neighborPos, updated, flags);
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void addTicker(T blockEntity, BlockState state) {
        BlockEntityTicker<T> ticker = state.getTicker(this, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) {
            BlockPos pos = blockEntity.getBlockPos();
            this.tickers.put(pos, () -> ticker.tick(this, pos, this.getBlockState(pos), blockEntity));
        }
    }

    /** One game tick: time moves on, then every block entity ticker runs. */
    public void tick() {
        this.gameTime++;
        // Only block entity tickers run. Entities added through addFreshEntity are only stored in
        // a list and never tick here, unlike in the game's level.
        for (Runnable ticker : List.copyOf(this.tickers.values())) {
            ticker.run();
        }
    }

    public boolean addFreshEntity(Entity entity) {
        // Every entity is accepted here. The game's level can refuse an entity and return false.
        return this.entities.add(entity);
    }

    /** Nothing is heard in this stand-in. */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** No comparators read containers in this stand-in. */
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
    }
}
