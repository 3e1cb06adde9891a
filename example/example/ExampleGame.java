// The game's part, done by hand: loads the mod as Fabric Loader does, then plays the commands read
// from standard input (see the README).
package example;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

/**
 * Stands in for the game when run by hand. It loads the mod through `start`, then reads one
 * command per line from standard input and prints what the mod shows: the key list, action-bar
 * text and the screens it opens.
 */
public final class ExampleGame {
    /**
     * Read once, when the class loads. `start`, `entrypoints` and the lang path all read their
     * values from this one parsed `fabric.mod.json` object.
     */
    public static final JsonObject MOD = read("fabric.mod.json", JsonObject.class);

    public static void main(String[] args) throws Exception {
        // The `KeyMapping` constructor adds each mapping to `ALL`. The entrypoints must run first,
        // or the list printed below would show none of the mod's keys.
        start();
        KeyMapping.ALL.forEach((name, key) -> System.out.println(name + " ("
            + key.getTranslatedKeyMessage().getString() + ") in " + key.getCategory().id()));
        Minecraft client = new Minecraft();
        client.player = new LocalPlayer();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            // Trimming before splitting on runs of spaces makes "  key   59 " give ["key", "59"].
            // A blank line gives [""], which matches no case and is skipped.
            String[] words = input.nextLine().trim().split(" +");
            switch (words[0]) {
                // Queues one click on every mapping bound to that code. Nothing acts on it until
                // the next "tick" fires the listeners that consume clicks.
                case "key" -> KeyMapping.click(Integer.parseInt(words[1]));
                case "bind" -> KeyMapping.ALL.get(words[1]).setKey(Integer.parseInt(words[2]));
                case "tick" -> {
                    ClientTickEvents.END_CLIENT_TICK.fire(client);
                    // The message is printed and then cleared. Each tick then prints only text set
                    // during that tick, not a message left over from an earlier one.
                    if (client.gui.hud.overlayMessage != null) {
                        System.out.println("action bar: " + client.gui.hud.overlayMessage.getString());
                        client.gui.hud.overlayMessage = null;
                    }
                }
                // Leaves the world without a player, so a tick can be tried without one.
                case "noplayer" -> client.player = null;
                case "menu" -> {
                    openConfigScreen(client);
                    print(client.gui.screen);
                }
                case "click" -> {
                    // Needs a screen opened by "menu" first. The index is the one `print` shows
                    // beside each button.
                    client.gui.screen.buttons.get(Integer.parseInt(words[1])).onPress();
                    print(client.gui.screen);
                }
            }
        }
    }

    private static void print(Screen screen) {
        System.out.println("screen: " + screen.title.getString());
        int index = 0;
        for (Button button : screen.buttons) {
            // `index` counts up in list order, so the printed numbers are the ones "click"
            // expects.
            System.out.printf("  %d: %s at %d,%d %dx%d%n", index++, button.getMessage().getString(),
                button.x, button.y, button.width, button.height);
        }
    }

    /** Loads the mod's translations, then calls its main and client entrypoints. */
    @SuppressWarnings("unchecked")
    public static void start() throws ReflectiveOperationException {
        // The language file's path is built from the mod's id, so an id of "demo" reads
        // `assets/demo/lang/en_us.json`. Main entrypoints then run before client ones.
        Component.TRANSLATIONS.putAll(read("assets/" + MOD.get("id").getAsString() + "/lang/en_us.json", Map.class));
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** Opens the modmenu entrypoint's screen over Mod Menu's own, as Mod Menu does; returns the latter. */
    public static Screen openConfigScreen(Minecraft client) throws ReflectiveOperationException {
        // `Screen`'s constructor is protected, so an empty anonymous subclass is needed to make a
        // plain parent screen.
        Screen modMenu = new Screen(Component.literal("Mods")) {
        };
        // Only the first "modmenu" entrypoint is used. Its factory gets the Mods screen as parent,
        // and `setScreen` then builds the returned screen at 427 x 240.
        client.gui.setScreen(entrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(modMenu));
        return modMenu;
    }

    public static <T> List<T> entrypoints(String kind, Class<T> type) throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        for (JsonElement name : MOD.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            // Each listed name must be a class with a public no-argument constructor that is
            // assignable to `type`. Otherwise `forName`, `getConstructor` or `cast` throws, and
            // the result keeps the order of the JSON list.
            created.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        }
        return created;
    }

    public static <T> T read(String resource, Class<T> type) {
        // The leading slash makes the name absolute from the classpath root rather than relative
        // to the `example` package.
        return new Gson().fromJson(new InputStreamReader(ExampleGame.class.getResourceAsStream("/" + resource)), type);
    }
}
