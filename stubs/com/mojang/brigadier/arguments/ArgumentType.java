// Stand-in for Brigadier's ArgumentType: the kind of a command argument.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
}
