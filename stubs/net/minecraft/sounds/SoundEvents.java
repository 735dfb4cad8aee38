// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent BREWING_STAND_BREW = new SoundEvent();
    public static final SoundEvent GRINDSTONE_USE = new SoundEvent();

    private SoundEvents() {
    }
}
