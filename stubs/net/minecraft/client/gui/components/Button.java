// Stand-in for the game's button, without drawing; it is its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    /**
     * These are public fields here. Minecraft's widgets keep position and size behind `getX`,
     * `getY`, `getWidth` and `getHeight`.
     */
    public int x;
    public int y;
    public int width;
    public int height;
    private final OnPress onPress;
    private Component message;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button build() {
        return this;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
