/*
 * Queues named suppliers for one registry and later registers them all under a shared namespace.
 * register(path, supplier) stores an Entry and returns it as a handle, and the no-argument
 * register() looks up the built-in registry for the key and registers each queued entry in queue
 * order. Entries build their value lazily, so calling get() before registration creates the object
 * early, and that same object is the one registered.
 */
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class DeferredRegister<T> {
    private final String namespace;

    private final ResourceKey<? extends Registry<T>> registryKey;

    private final List<Entry<T>> entries = new ArrayList<>();

    private DeferredRegister(String namespace, ResourceKey<? extends Registry<T>> registryKey) {
        this.namespace = namespace;
        this.registryKey = registryKey;
    }

    public static <T> DeferredRegister<T> create(String namespace, ResourceKey<? extends Registry<T>> registryKey) {
        return new DeferredRegister<T>(namespace, registryKey);
    }

    public <R extends T> RegistrySupplier<R> register(String path, Supplier<R> supplier) {
        Entry<R> entry = new Entry<R>(path, supplier);
        // The unchecked cast holds because R extends T and the entry only passes its value to a
        // Registry<T>.
        this.entries.add((Entry<T>) entry);
        return entry;
    }

    public void register() {
        // Resolved once before the loop, so an unsupported key throws before any entry is
        // registered.
        final Registry<T> registry = registry();

        for (Entry<T> entry : this.entries) {
            entry.register(this.namespace, registry);
        }
    }

    @SuppressWarnings("unchecked")
    private Registry<T> registry() {
        Registry<?> registry = null;

        // Only these six keys are mapped; any other key leaves registry null and reaches the
        // exception below.
        if (this.registryKey.equals(Registries.BLOCK)) {
            registry = BuiltInRegistries.BLOCK;
        } else if (this.registryKey.equals(Registries.ITEM)) {
            registry = BuiltInRegistries.ITEM;
        } else if (this.registryKey.equals(Registries.BLOCK_ENTITY_TYPE)) {
            registry = BuiltInRegistries.BLOCK_ENTITY_TYPE;
        } else if (this.registryKey.equals(Registries.MENU)) {
            registry = BuiltInRegistries.MENU;
        } else if (this.registryKey.equals(Registries.CREATIVE_MODE_TAB)) {
            registry = BuiltInRegistries.CREATIVE_MODE_TAB;
        } else if (this.registryKey.equals(Registries.GAME_RULE)) {
            registry = BuiltInRegistries.GAME_RULE;
        }

        if (registry == null) {
            throw new IllegalStateException("Unknown registry: " + this.registryKey.registry());
        }

        // The cast holds because each branch pairs a key with the registry for that same key.
        return (Registry<T>) registry;
    }

    private static final class Entry<T> implements RegistrySupplier<T> {
        private final String path;
        private final Supplier<T> supplier;

        /**
         * Null until get() first runs; a supplier returning null leaves it null, so the next get()
         * calls the supplier again.
         */
        private T value;
        /**
         * Stays false if Registry.register throws, so a later pass retries this entry.
         */
        private boolean registered;

        private Entry(String path, Supplier<T> supplier) {
            this.path = path;
            this.supplier = supplier;
        }

        private void register(String namespace, Registry<T> registry) {
            // A repeated register() call leaves an already registered entry alone. A value that get()
            // built earlier is the one registered.
            if (!this.registered) {
                this.value = Registry.register(registry, Identifier.fromNamespaceAndPath(namespace, this.path), get());
                this.registered = true;
            }
        }

        @Override
        public T get() {
            if (this.value == null) {
                this.value = this.supplier.get();
            }

            return this.value;
        }
    }
}
