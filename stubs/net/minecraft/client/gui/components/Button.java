// Stand-in for Minecraft; it is its own builder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button {
    private final Consumer<Button> onPress;
    public boolean visible = true;
    public boolean active = true;

    private Button(Consumer<Button> onPress) { this.onPress = onPress; }

    public static Button builder(Component message, Consumer<Button> onPress) { return new Button(onPress); }
    /**
     * Ignores position and size, which Minecraft's builder sets.
     */
    public Button bounds(int x, int y, int width, int height) { return this; }
    public Button build() { return this; }
    public void onPress() { this.onPress.accept(this); }
}
