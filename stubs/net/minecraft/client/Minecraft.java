// Stand-in for the game client: only the fields the mod reads.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public LocalPlayer player;
    public final Gui gui = new Gui(this);
}
