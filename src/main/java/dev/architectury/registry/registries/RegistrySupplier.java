/*
 * Supplier type for registered values; getValue() simply delegates to get().
 */
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
    default T getValue() {
        return get();
    }
}
