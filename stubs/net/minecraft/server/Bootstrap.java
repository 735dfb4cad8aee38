// Stand-in for Minecraft's Bootstrap: loads the vanilla content before any mod.
package net.minecraft.server;

import java.util.List;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private Bootstrap() {
    }

    /** Loading each class registers what it holds. */
    public static void bootStrap() {
        List.of(Blocks.AIR, Items.AIR, MenuType.GENERIC_9x3, CreativeModeTabs.BUILDING_BLOCKS);
    }
}
