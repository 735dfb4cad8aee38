// Stand-in for Minecraft's ValueInput: a save being read, held in memory.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

public final class ValueInput {
    private final Map<String, Object> values;

    ValueInput(Map<String, Object> values) {
        this.values = values;
    }

    public Optional<Object> read(String key) {
        return Optional.ofNullable(this.values.get(key));
    }
}
