// Stand-in for Minecraft's MutableComponent: a translatable text with its styles.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private final String key;
    private final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String key) {
        this.key = key;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        // Formats are appended, so repeats affect equality; the game merges them into one style.
        this.styles.addAll(List.of(formats));
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MutableComponent component && component.key.equals(this.key) && component.styles.equals(this.styles);
    }

    @Override
    public int hashCode() {
        return 31 * this.key.hashCode() + this.styles.hashCode();
    }

    @Override
    public String toString() {
        return "translation{key='" + this.key + "', styles=" + this.styles + "}";
    }
}
