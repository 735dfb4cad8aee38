// Stand-in for Minecraft's Item: an item kind with its default components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) {
        Objects.requireNonNull(properties.id, "Item id not set");
        // Items here carry only a max stack size and any food component. The game's items also get
        // further default components, such as lore and rarity.
        this.components = Map.copyOf(properties.components);
    }

    Map<DataComponentType<?>, Object> components() {
        return this.components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getDefaultMaxStackSize() {
        return (Integer) this.components.get(DataComponents.MAX_STACK_SIZE);
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
        private ResourceKey<Item> id;

        public Properties stacksTo(int maxStackSize) {
            this.components.put(DataComponents.MAX_STACK_SIZE, maxStackSize);
            return this;
        }

        public Properties food(FoodProperties food) {
            // Only the food component is set here. The game's food() also adds a consumable
            // component.
            this.components.put(DataComponents.FOOD, food);
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
