// Stand-in for Minecraft's Items: the vanilla items the mod names, and a stick.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;

public final class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item STICK = register("stick", new Item.Properties());
    public static final Item EGG = register("egg", new Item.Properties().stacksTo(16));
    public static final Item BEEF = register("beef", food(3, 0.3F));
    public static final Item PORKCHOP = register("porkchop", food(3, 0.3F));
    /**
     * The game's raw chicken also carries a chance of hunger when eaten. Here it has only
     * nutrition and saturation.
     */
    public static final Item CHICKEN = register("chicken", food(2, 0.3F));
    public static final Item MUTTON = register("mutton", food(2, 0.3F));
    public static final Item RABBIT = register("rabbit", food(3, 0.3F));
    public static final Item COD = register("cod", food(2, 0.1F));
    public static final Item SALMON = register("salmon", food(2, 0.1F));
    public static final Item COOKED_BEEF = register("cooked_beef", food(8, 0.8F));
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop", food(8, 0.8F));
    public static final Item COOKED_CHICKEN = register("cooked_chicken", food(6, 0.6F));
    public static final Item COOKED_MUTTON = register("cooked_mutton", food(6, 0.8F));
    public static final Item COOKED_RABBIT = register("cooked_rabbit", food(5, 0.6F));
    public static final Item COOKED_COD = register("cooked_cod", food(5, 0.6F));
    public static final Item COOKED_SALMON = register("cooked_salmon", food(6, 0.8F));
    /**
     * Kelp, both mushrooms and both berries are plain items here. In the game they are block items
     * that place a block.
     */
    public static final Item KELP = register("kelp", new Item.Properties());
    public static final Item DRIED_KELP = register("dried_kelp", food(1, 0.3F));
    public static final Item CARROT = register("carrot", food(3, 0.6F));
    public static final Item POTATO = register("potato", food(1, 0.3F));
    public static final Item BEETROOT = register("beetroot", food(1, 0.6F));
    public static final Item BROWN_MUSHROOM = register("brown_mushroom", new Item.Properties());
    public static final Item RED_MUSHROOM = register("red_mushroom", new Item.Properties());
    public static final Item APPLE = register("apple", food(4, 0.3F));
    public static final Item MELON_SLICE = register("melon_slice", food(2, 0.3F));
    public static final Item SWEET_BERRIES = register("sweet_berries", food(2, 0.1F));
    public static final Item GLOW_BERRIES = register("glow_berries", food(2, 0.1F));
    /**
     * The game's chorus fruit is always edible and teleports the eater. Here it has only nutrition
     * and saturation.
     */
    public static final Item CHORUS_FRUIT = register("chorus_fruit", food(4, 0.3F));

    private Items() {
    }

    /**
     * No consumable component is added. Eating time and any effect the game's foods give on eating
     * are therefore absent here.
     */
    private static Item.Properties food(int nutrition, float saturationModifier) {
        return new Item.Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturationModifier).build());
    }

    private static Item register(String name, Item.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ITEM, id, new Item(properties.setId(ResourceKey.create(Registries.ITEM, id))));
    }
}
