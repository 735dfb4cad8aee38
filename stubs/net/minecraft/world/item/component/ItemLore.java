// Stand-in for Minecraft's ItemLore: the extra tooltip lines of an item.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public record ItemLore(List<Component> lines) {
    public static final ItemLore EMPTY = new ItemLore(List.of());

    public ItemLore withLineAdded(Component line) {
        List<Component> added = new ArrayList<>(this.lines);
        added.add(line);
        return new ItemLore(List.copyOf(added));
    }
}
