// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, and stone.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /**
     * Air, glass, lantern, cauldron, magma block, both fires and lava are plain Blocks here. They
     * have none of the game's own block classes, state properties or behaviour.
     */
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().noCollision());
    /**
     * The game's stone, iron block and planks have a blast resistance above their hardness.
     * strength(float) in the game sets both to the same value.
     */
    public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().strength(1.5F));
    public static final Block IRON_BLOCK = register("iron_block", Block::new, BlockBehaviour.Properties.of().strength(5.0F));
    public static final Block OAK_PLANKS = register("oak_planks", Block::new, BlockBehaviour.Properties.of().strength(2.0F));
    public static final Block GLASS = register("glass", Block::new, BlockBehaviour.Properties.of().strength(0.3F).noOcclusion());
    public static final Block LANTERN = register("lantern", Block::new,
            BlockBehaviour.Properties.of().strength(3.5F).lightLevel(state -> 15).noOcclusion());
    public static final Block CAULDRON = register("cauldron", Block::new, BlockBehaviour.Properties.of().strength(2.0F).noOcclusion());
    /**
     * The game's magma block gives off light level 3. Here it gives none.
     */
    public static final Block MAGMA_BLOCK = register("magma_block", Block::new, BlockBehaviour.Properties.of().strength(0.5F));
    public static final Block FIRE = register("fire", Block::new, BlockBehaviour.Properties.of().noCollision().lightLevel(state -> 15));
    public static final Block SOUL_FIRE = register("soul_fire", Block::new, BlockBehaviour.Properties.of().noCollision().lightLevel(state -> 10));
    public static final Block LAVA = register("lava", Block::new, BlockBehaviour.Properties.of().noCollision().lightLevel(state -> 15));
    public static final Block CAMPFIRE = register("campfire", CampfireBlock::new,
            BlockBehaviour.Properties.of().strength(2.0F).noOcclusion().lightLevel(state -> state.getValue(CampfireBlock.LIT) ? 15 : 0));
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", CampfireBlock::new,
            BlockBehaviour.Properties.of().strength(2.0F).noOcclusion().lightLevel(state -> state.getValue(CampfireBlock.LIT) ? 10 : 0));

    private Blocks() {
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(properties.setId(ResourceKey.create(Registries.BLOCK, id))));
    }
}
