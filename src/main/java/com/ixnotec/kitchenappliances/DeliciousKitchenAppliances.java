package com.ixnotec.kitchenappliances;

import com.ixnotec.kitchenappliances.block.ModBlocks;
import com.ixnotec.kitchenappliances.block.entity.ModBlockEntities;
import com.ixnotec.kitchenappliances.item.ModItemGroups;
import com.ixnotec.kitchenappliances.item.ModItems;
import com.ixnotec.kitchenappliances.platform.ModGameRules;
import com.ixnotec.kitchenappliances.screen.ModScreenHandlers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The shared start that each loader's entry point calls.
 */
public final class DeliciousKitchenAppliances {
    public static final Logger LOGGER = LoggerFactory.getLogger("delicious_kitchen_appliances");

    private DeliciousKitchenAppliances() {
    }

    /**
     * Blocks come first, since the block items, block entity types and the tab all read them.
     */
    public static void init() {
        ModBlocks.register();
        ModItems.register();
        ModBlockEntities.register();
        ModScreenHandlers.register();
        ModItemGroups.register();
    }

    public static void registerFridgeDoorTestMode() {
        ModGameRules.registerFridgeDoorTestMode();
    }
}
