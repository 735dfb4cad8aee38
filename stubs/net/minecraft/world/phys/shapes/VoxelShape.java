// Stand-in for Minecraft's VoxelShape: a block's shape as a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<AABB> toAabbs() {
        return this.boxes;
    }

    /** True when one box lies against the face and spans it whole. */
    public boolean isFaceFull(Direction face) {
        // Two boxes that cover a face only together don't count here, though the game's full-face
        // test, which works on the joined shape, counts them.
        for (AABB box : this.boxes) {
            boolean touches = switch (face) {
                case DOWN -> box.minY() <= 0.0D;
                case UP -> box.maxY() >= 1.0D;
                case NORTH -> box.minZ() <= 0.0D;
                case SOUTH -> box.maxZ() >= 1.0D;
                case WEST -> box.minX() <= 0.0D;
                case EAST -> box.maxX() >= 1.0D;
            };
            boolean spansX = box.minX() <= 0.0D && box.maxX() >= 1.0D;
            boolean spansY = box.minY() <= 0.0D && box.maxY() >= 1.0D;
            boolean spansZ = box.minZ() <= 0.0D && box.maxZ() >= 1.0D;
            boolean spans = switch (face) {
                case DOWN, UP -> spansX && spansZ;
                case NORTH, SOUTH -> spansX && spansY;
                case WEST, EAST -> spansY && spansZ;
            };
            if (touches && spans) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VoxelShape shape && shape.boxes.equals(this.boxes);
    }

    @Override
    public int hashCode() {
        return this.boxes.hashCode();
    }
}
