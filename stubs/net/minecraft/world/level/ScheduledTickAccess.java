// Stand-in for Minecraft's ScheduledTickAccess: a level that can schedule ticks; none are scheduled here.
package net.minecraft.world.level;

public interface ScheduledTickAccess {
}
