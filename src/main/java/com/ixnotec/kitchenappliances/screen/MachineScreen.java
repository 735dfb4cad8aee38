/*
 * Client screen for the three-slot machine menu. It adds only a background, drawn from one texture
 * at the screen's corner, and leaves slots, title and items to AbstractContainerScreen.
 */
package com.ixnotec.kitchenappliances.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * The client's screen for the machine menu.
 */
public class MachineScreen extends AbstractContainerScreen<MachineScreenHandler> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("delicious_kitchen_appliances", "textures/gui/machine_3_slot.png");

    public MachineScreen(MachineScreenHandler menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Copies the texture's top-left imageWidth by imageHeight region from a 256 by 256 sheet.
        // Nothing here sets those sizes, so the base class's values decide both the drawn area and
        // where the slots line up.
        graphics.blit(TEXTURE, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);
    }
}
