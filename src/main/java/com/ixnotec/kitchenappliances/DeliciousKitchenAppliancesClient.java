package com.ixnotec.kitchenappliances;

import com.ixnotec.kitchenappliances.block.ModBlocks;
import com.ixnotec.kitchenappliances.screen.MachineScreen;
import com.ixnotec.kitchenappliances.screen.ModScreenHandlers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_3929;

/**
 * Runs only on the client, so the screen and render-layer setup here stays out of dedicated
 * servers.
 */
public class DeliciousKitchenAppliancesClient implements ClientModInitializer {


    @Override
    public void onInitializeClient() {
        // Ties the MACHINE_3_SLOT handler type to MachineScreen; without this, opening that
        // handler gives the client no screen to show.
        class_3929.method_17542(ModScreenHandlers.MACHINE_3_SLOT, MachineScreen::new);

        // Every block listed gets this one render layer; a new bottle or glass block must be added
        // here too.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(), ModBlocks.WINE_BOTTLE, ModBlocks.SODA_POP_BOTTLE,
                ModBlocks.SPIRITS_BOTTLE, ModBlocks.CHAMPAGNE_BOTTLE, ModBlocks.WATER_BOTTLE, ModBlocks.BEER_BOTTLE,
                ModBlocks.COKE_BOTTLE, ModBlocks.MIXER, ModBlocks.NORMAL_GLASS, ModBlocks.SHOT_GLASS,
                ModBlocks.WINE_GLASS);

    }
}
