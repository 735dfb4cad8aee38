// Stand-in for Minecraft's GameRuleTypeVisitor: walks game rules by their value kind.
package net.minecraft.world.level.gamerules;

public interface GameRuleTypeVisitor {
    default void visitBoolean(GameRule<Boolean> rule) {
    }
}
