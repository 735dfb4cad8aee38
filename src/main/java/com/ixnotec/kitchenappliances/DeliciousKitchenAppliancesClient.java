package com.ixnotec.kitchenappliances;

import com.ixnotec.kitchenappliances.client.ModClientBlocks;
import com.ixnotec.kitchenappliances.screen.MachineScreen;
import com.ixnotec.kitchenappliances.screen.ModScreenHandlers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.RenderType;

/**
 * Runs only on the client, so the screen and render-layer setup here stays out of dedicated
 * servers.
 */
public class DeliciousKitchenAppliancesClient implements ClientModInitializer {


    @Override
    public void onInitializeClient() {
        // Ties the MACHINE_3_SLOT handler type to MachineScreen; without this, opening that
        // handler gives the client no screen to show.
        MenuScreens.register(ModScreenHandlers.MACHINE_3_SLOT.get(), MachineScreen::new);

        // Every block listed gets this one render layer; a new bottle or glass block must be added
        // to ModClientBlocks.translucentBlocks too.
        BlockRenderLayerMap.INSTANCE.putBlocks(RenderType.translucent(), ModClientBlocks.translucentBlocks());

    }
}
