// Stand-in for Fabric API's creative tab output: the entries a tab is being built with.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class FabricCreativeModeTabOutput {
    private final List<ItemStack> entries = new ArrayList<>();

    public void accept(ItemStack stack) {
        this.entries.add(stack);
    }

    public List<ItemStack> getEntries() {
        return List.copyOf(this.entries);
    }
}
