// Stand-in for Minecraft's SoundEvent: a named sound.
package net.minecraft.sounds;

public final class SoundEvent {
    SoundEvent() {
    }
}
