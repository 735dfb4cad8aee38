// Stand-in for Minecraft's BlockPlaceContext: who places a block, with what, against which face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final ItemStack itemInHand;
    private final BlockHitResult hitResult;

    public BlockPlaceContext(Player player, ItemStack itemInHand, BlockHitResult hitResult) {
        this.player = player;
        this.itemInHand = itemInHand;
        this.hitResult = hitResult;
    }

    public Level getLevel() {
        return this.player.level();
    }

    public ItemStack getItemInHand() {
        return this.itemInHand;
    }

    /** The block goes beside the clicked one, on the clicked face. */
    public BlockPos getClickedPos() {
        return this.hitResult.getBlockPos().relative(this.hitResult.getDirection());
    }

    public Direction getHorizontalDirection() {
        return this.player.getDirection();
    }
}
