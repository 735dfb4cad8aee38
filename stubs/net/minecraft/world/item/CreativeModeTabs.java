// Stand-in for Minecraft's CreativeModeTabs: a few vanilla tabs, registered when this class loads.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks", 0);
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = register("functional_blocks", 3);
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = register("food_and_drinks", 2);

    private CreativeModeTabs() {
    }

    private static ResourceKey<CreativeModeTab> register(String name, int column) {
        Identifier id = Identifier.withDefaultNamespace(name);
        // Row and column reach a builder that ignores them, and the tab gets no icon or display
        // items. The game's builder keeps both, and the game puts food and drinks in its bottom
        // row.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, id, CreativeModeTab.builder(CreativeModeTab.Row.TOP, column)
                .title(Component.translatable("itemGroup." + name))
                .build());
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
    }
}
