// Stand-in for Brigadier's BoolArgumentType: a true-or-false command argument.
package com.mojang.brigadier.arguments;

public final class BoolArgumentType implements ArgumentType<Boolean> {
    private BoolArgumentType() {
    }

    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }
}
