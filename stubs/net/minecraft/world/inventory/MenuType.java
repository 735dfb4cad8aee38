// Stand-in for Minecraft's MenuType: a menu kind and how the client builds it.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x2 = register("generic_9x2",
            (containerId, inventory) -> new ChestMenu(MenuType.GENERIC_9x2, containerId, inventory, new SimpleContainer(18), 2));
    public static final MenuType<ChestMenu> GENERIC_9x3 = register("generic_9x3",
            (containerId, inventory) -> new ChestMenu(MenuType.GENERIC_9x3, containerId, inventory, new SimpleContainer(27), 3));

    private final MenuSupplier<T> constructor;

    private MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
        // The feature set is ignored here; the game keeps it as the menu type's required features.
        this.constructor = constructor;
    }

    private static <T extends AbstractContainerMenu> MenuType<T> register(String name, MenuSupplier<T> constructor) {
        return Registry.register(BuiltInRegistries.MENU, Identifier.withDefaultNamespace(name), new MenuType<>(constructor, FeatureFlags.VANILLA_SET));
    }

    public T create(int containerId, Inventory inventory) {
        return this.constructor.create(containerId, inventory);
    }

    @Override
    public String toString() {
        return "MenuType{" + BuiltInRegistries.MENU.getKey(this) + "}";
    }

    interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
