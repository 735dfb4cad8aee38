/*
 * Pairs the three-slot machine menu type with the screen that draws it, when the client announces
 * menu screen registration.
 */
package com.ixnotec.kitchenappliances.neoforge;

import com.ixnotec.kitchenappliances.screen.MachineScreen;
import com.ixnotec.kitchenappliances.screen.ModScreenHandlers;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Dist.CLIENT means this subscriber is only picked up on the physical client.
 */
@EventBusSubscriber(modid = "delicious_kitchen_appliances", value = Dist.CLIENT)
public final class DeliciousKitchenAppliancesNeoForgeClient {
    private DeliciousKitchenAppliancesNeoForgeClient() {
    }

    /**
     * Binds the required screen handlers to their screen classes on the NeoForge client.
     */
    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // Calling get() needs the menu type to be registered already. The lambda builds a new
        // MachineScreen from each opened menu, the player inventory and the title.
        event.register(ModScreenHandlers.MACHINE_3_SLOT.get(), (menu, inventory, title) -> new MachineScreen(menu, inventory, title));
    }
}
