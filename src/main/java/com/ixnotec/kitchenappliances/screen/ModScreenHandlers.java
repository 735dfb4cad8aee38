/*
 * Declares the mod's menu types in a deferred register and builds the three-slot machine type
 * through reflection. The register entry holds a lambda, so create is deferred until the register
 * builds its entries. MACHINE_3_SLOT gives access to the built type after register() has run.
 */
package com.ixnotec.kitchenappliances.screen;

import com.ixnotec.kitchenappliances.DeliciousKitchenAppliances;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class ModScreenHandlers {
    public static final DeferredRegister<MenuType<?>> SCREEN_HANDLERS = DeferredRegister.create("delicious_kitchen_appliances", Registries.MENU);
    /**
     * The constructor reference fits MenuFactory, so the machine menu is built from a sync id and
     * the player inventory.
     */
    public static final RegistrySupplier<MenuType<MachineScreenHandler>> MACHINE_3_SLOT = SCREEN_HANDLERS.register("machine_3_slot", () -> create(MachineScreenHandler::new));

    /**
     * Mirrors the vanilla menu supplier's signature, so factories can be written without naming
     * the vanilla interface.
     */
    @FunctionalInterface
    private interface MenuFactory<T extends AbstractContainerMenu> {
        T create(int syncId, Inventory inventory);
    }

    private ModScreenHandlers() {
    }

    /**
     * Builds a menu type through reflection, implementing the package-private supplier interface with a proxy.
     */
    private static <T extends AbstractContainerMenu> MenuType<T> create(MenuFactory<T> factory) {
        try {
            // The nested interface is looked up by its binary name, where $ separates the outer
            // class from the inner one.
            Class<?> supplierClass = Class.forName("net.minecraft.world.inventory.MenuType$MenuSupplier");
            // For every method called on the proxy, the handler casts the first two arguments to
            // the sync id and the inventory and passes them to the factory.
            Object supplier = Proxy.newProxyInstance(
                    supplierClass.getClassLoader(),
                    new Class[]{supplierClass},
                    (proxy, method, args) -> factory.create((Integer) args[0], (Inventory) args[1])
            );

            // The constructor is found by its supplier and flag-set parameter types and made
            // accessible before the call. The empty flag set gives the menu type no required
            // feature flags.
            Constructor<MenuType> constructor = MenuType.class.getDeclaredConstructor(supplierClass, FeatureFlagSet.class);
            constructor.setAccessible(true);
            @SuppressWarnings("unchecked")
            MenuType<T> type = constructor.newInstance(supplier, FeatureFlagSet.of());
            return type;
        } catch (ReflectiveOperationException exception) {
            // Any reflective failure, such as a missing class or constructor, becomes an unchecked
            // exception, so it can escape the registry supplier lambda.
            throw new IllegalStateException("Unable to create menu type", exception);
        }
    }

    public static void register() {
        // Must run before MACHINE_3_SLOT.get() is called, as the client screen binding does.
        SCREEN_HANDLERS.register();
        DeliciousKitchenAppliances.LOGGER.info("Registering screen handlers for {}", "delicious_kitchen_appliances");
    }

}
