// Stand-in for Minecraft's ValueOutput: a save being written, held in memory.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public final class ValueOutput {
    private final Map<String, Object> values = new HashMap<>();

    public void store(String key, Object value) {
        this.values.put(key, value);
    }

    /** The save as it reads back when loaded. */
    public ValueInput toInput() {
        return new ValueInput(Map.copyOf(this.values));
    }
}
