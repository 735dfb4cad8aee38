// Stand-in for Minecraft's Component: a piece of text, here always a translation key.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }
}
