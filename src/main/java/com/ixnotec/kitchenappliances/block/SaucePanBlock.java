package com.ixnotec.kitchenappliances.block;

import com.ixnotec.kitchenappliances.block.entity.ModBlockEntities;
import com.ixnotec.kitchenappliances.block.entity.SaucePanBlockEntity;
import com.ixnotec.kitchenappliances.util.HeatSourceUtil;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * A pan whose block entity holds contents that are dropped when the pan is replaced by another
 * block.
 */
public class SaucePanBlock extends class_2237 {
    public static final MapCodec<SaucePanBlock> CODEC = method_54094(SaucePanBlock::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 COOKING = class_2746.method_11825("cooking");
    public static final class_2746 FILLED = class_2746.method_11825("filled");

    /**
     * The union of seven boxes: a 4 by 4 base 0.6 tall, four walls 1 thick ringing 4 to 12 up to
     * height 2.8, and two handle boxes reaching from z 4 out to z 0.2. The x walls run only from z
     * 5 to 11, so they don't overlap the z walls at the corners.
     */
    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(6.0D, 0.0D, 6.0D, 10.0D, 0.6D, 10.0D),
            class_2248.method_9541(4.0D, 0.6D, 4.0D, 12.0D, 2.8D, 5.0D),
            class_2248.method_9541(4.0D, 0.6D, 11.0D, 12.0D, 2.8D, 12.0D),
            class_2248.method_9541(4.0D, 0.6D, 5.0D, 5.0D, 2.8D, 11.0D),
            class_2248.method_9541(11.0D, 0.6D, 5.0D, 12.0D, 2.8D, 11.0D),
            class_2248.method_9541(7.0D, 1.4D, 1.0D, 9.0D, 2.2D, 4.0D),
            class_2248.method_9541(6.5D, 1.5D, 0.2D, 9.5D, 2.3D, 1.2D)
    );

    public SaucePanBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(COOKING, false)
                .method_11657(FILLED, false));
    }

    @Override
    public MapCodec<SaucePanBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, COOKING, FILLED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // A placed pan always starts empty and not cooking, matching the constructor default. Only
        // FACING comes from the context.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(COOKING, false)
                .method_11657(FILLED, false);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // SHAPE ignores the state, so the handle stays on the low z side for every FACING, in both
        // outline and collision.
        return SHAPE;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only an update from the field_11033 side re-checks support. On failure the pan turns
        // into field_10124's default state.
        if (direction == class_2350.field_11033 && !this.method_9558(state, world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 belowPos = pos.method_10074();
        class_2680 below = world.method_8320(belowPos);
        // The checks stop at the first true, so HeatSourceUtil.isHeated runs only when none of the
        // block checks pass.
        return below.method_26206(world, belowPos, class_2350.field_11036)
                || below.method_27852(class_2246.field_17350)
                || below.method_27852(class_2246.field_23860)
                || below.method_26204() instanceof CooktopBlock
                || HeatSourceUtil.isHeated(below);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SaucePanBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The menu opens only when method_8608 is false. Both sides return the same result, even
        // when the block entity is missing or of another type.
        if (!world.method_8608()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof SaucePanBlockEntity panBlockEntity) {
                player.method_17355(panBlockEntity);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A state change within the same block (facing, cooking or filled) keeps the entity and
        // its contents.
        if (state.method_27852(newState.method_26204())) {
            return;
        }

        // The contents are dropped before the super call, which is where the base block removes
        // the entity.
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof SaucePanBlockEntity panBlockEntity) {
            class_1264.method_5451(world, pos, panBlockEntity);
            world.method_8455(pos, this);
        }

        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned when method_8608 is true. method_31618 yields the lambda only when
        // type equals ModBlockEntities.SAUCE_PAN, which the cast relies on.
        return world.method_8608() ? null
                : method_31618(type, ModBlockEntities.SAUCE_PAN,
                (level, blockPos, blockState, blockEntity) -> SaucePanBlockEntity.tick(level, blockPos, blockState, (SaucePanBlockEntity) blockEntity));
    }
}
