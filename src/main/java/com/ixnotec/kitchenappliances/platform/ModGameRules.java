/*
 * Holds one boolean game rule that is registered on demand, and exposes it in two ways. A strict
 * getter throws if the rule is not yet registered. A lenient per-level check treats an
 * unregistered rule as off. The static field is both the rule and the registered flag: it is null
 * until registration.
 */
package com.ixnotec.kitchenappliances.platform;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.minecraft.world.level.gamerules.GameRuleType;

/**
 * Game rules for appliance gameplay. The fridge door test mode rule is off by default.
 */
public final class ModGameRules {
    private static GameRule<Boolean> fridgeDoorTestMode;

    private ModGameRules() {
    }

    public static void registerFridgeDoorTestMode() {
        // A repeated call returns here, so this method never registers the rule twice. The mapper
        // passed below turns true into 1 and false into 0.
        if (fridgeDoorTestMode != null) {
            return;
        }

        // Declare the rule with explicit category, type and visitor metadata under this mod's namespace.
        fridgeDoorTestMode = Registry.register(BuiltInRegistries.GAME_RULE,
                Identifier.fromNamespaceAndPath("delicious_kitchen_appliances", "dka_fridge_door_test_mode"),
                new GameRule<>(
                        GameRuleCategory.PLAYER,
                        GameRuleType.BOOL,
                        BoolArgumentType.bool(),
                        (visitor, rule) -> visitor.visitBoolean(rule),
                        Codec.BOOL,
                        value -> value ? 1 : 0,
                        false,
                        FeatureFlags.VANILLA_SET
                ));
    }

    /**
     * Throws instead of returning null, so callers that need the rule object fail at once if they
     * run before the game-rule registry event.
     */
    public static GameRule<Boolean> fridgeDoorTestMode() {
        if (fridgeDoorTestMode == null) {
            throw new IllegalStateException("Fridge door test mode gamerule has not been registered yet");
        }
        return fridgeDoorTestMode;
    }

    public static boolean isFridgeDoorTestModeEnabled(ServerLevel level) {
        // Short-circuits to false before registration, so a level check made too early reads the
        // rule as off instead of throwing.
        return fridgeDoorTestMode != null && level.getGameRules().get(fridgeDoorTestMode);
    }
}
