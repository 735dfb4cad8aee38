// Stand-in for Minecraft's GameRuleCategory: where a rule is listed.
package net.minecraft.world.level.gamerules;

public enum GameRuleCategory {
    PLAYER
}
