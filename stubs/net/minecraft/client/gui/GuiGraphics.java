// Stand-in for Minecraft's GuiGraphics: the surface screens draw on; nothing is drawn here.
package net.minecraft.client.gui;

import net.minecraft.resources.Identifier;

public class GuiGraphics {
    public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }
}
