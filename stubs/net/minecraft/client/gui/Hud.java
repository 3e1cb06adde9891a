// Stand-in for the game's HUD: keeps the action-bar message instead of drawing it.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Hud {
    public Component overlayMessage;

    public void setOverlayMessage(Component message, boolean animateColor) {
        overlayMessage = message;
    }
}
