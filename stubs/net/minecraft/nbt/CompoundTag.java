// Stand-in for Minecraft's CompoundTag: named values, nested compounds among them.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class CompoundTag {
    /**
     * Values are held as plain Java objects, not the game's tag types, and only booleans and
     * compounds can be stored.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) {
        return this.values.containsKey(key);
    }

    public boolean isEmpty() {
        return this.values.isEmpty();
    }

    public Optional<CompoundTag> getCompound(String key) {
        return this.values.get(key) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty();
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return this.values.get(key) instanceof Boolean value ? value : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        this.values.put(key, value);
    }

    public void put(String key, CompoundTag tag) {
        this.values.put(key, tag);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        this.values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tag.values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
