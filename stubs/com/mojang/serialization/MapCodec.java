// Stand-in for DataFixerUpper's MapCodec: how a block is saved; nothing is serialised here.
package com.mojang.serialization;

public final class MapCodec<A> {
}
