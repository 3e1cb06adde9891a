// Stand-in for the game's screen base class, without drawing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public final List<Button> buttons = new ArrayList<>();
    public int width;
    public int height;
    protected Minecraft minecraft;

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() {
    }

    protected Button addRenderableWidget(Button button) {
        buttons.add(button);
        return button;
    }

    /**
     * This stub does nothing, unlike Minecraft's `Screen`, which closes itself by setting the
     * client's screen to null.
     */
    public void onClose() {
    }
}
