// Stand-in for Minecraft's BlockEntity: the data a block keeps at one position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    protected Level level;
    private BlockState blockState;

    protected BlockEntity(BlockEntityType<?> type, BlockPos worldPosition, BlockState blockState) {
        if (!type.isValid(blockState)) {
            throw new IllegalStateException("Invalid block entity " + type + " state at " + worldPosition + ", got " + blockState);
        }
        this.type = type;
        this.worldPosition = worldPosition;
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() {
        return this.type;
    }

    public BlockPos getBlockPos() {
        return this.worldPosition;
    }

    public BlockState getBlockState() {
        return this.blockState;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    protected void loadAdditional(ValueInput input) {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    public final void loadWithComponents(ValueInput input) {
        // The game also reads the block entity's stored data components here. This stub only calls
        // loadAdditional.
        this.loadAdditional(input);
    }

    public final void saveWithoutMetadata(ValueOutput output) {
        // The game also writes the block entity's data components here. This stub only calls
        // saveAdditional.
        this.saveAdditional(output);
    }

    /** The game marks the chunk for saving here; nothing is written to disk in this stand-in. */
    public void setChanged() {
    }
}
