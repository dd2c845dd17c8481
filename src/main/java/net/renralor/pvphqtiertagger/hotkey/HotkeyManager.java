/*
 * Registers a client key binding (default GLFW H key) and, at the end of each client tick, handles
 * it once per true result of method_1436. Each pass advances the display mode one step around a
 * cycle of "HIGHEST" followed by every Ladder in declaration order. It writes the choice both to
 * ConfigManager's static fields and to its config store, saves, and sends the chosen mode's
 * translated name to the player. init must run before ticks are handled, because the tick handler
 * reads scrollLeaders.
 */
package net.renralor.pvphqtiertagger.hotkey;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.renralor.pvphqtiertagger.config.ConfigManager;
import net.renralor.pvphqtiertagger.data.Ladder;

import org.lwjgl.glfw.GLFW;

public class HotkeyManager {
    private static class_304 scrollLeaders;

    public static void init() {
        scrollLeaders = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.pvphqtiertagger.scroll-leaders",
                GLFW.GLFW_KEY_H,
                new class_304.class_11900(class_2960.method_60654("pvphqtiertagger.category.main"))
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (scrollLeaders.method_1436()) {
                // The cycle list is rebuilt on each pass, so index 0 is always "HIGHEST" and index
                // n is the n-th Ladder constant.
                List<Object> options = new ArrayList<>();
                options.add("HIGHEST");
                for (Ladder ladder : Ladder.values()) {
                    options.add(ladder);
                }

                // Staying at 0 when displayHighest is set, or when preferred is null or not in the
                // list, makes the next pick index 1, the first ladder.
                int currentIndex = 0;
                if (!ConfigManager.displayHighest && ConfigManager.preferred != null) {
                    int foundIndex = options.indexOf(ConfigManager.preferred);
                    if (foundIndex != -1) {
                        currentIndex = foundIndex;
                    }
                }

                // With options [HIGHEST, SWORD, AXE, ...] and preferred AXE at index 2, the next
                // index is 3; from the last ladder the modulo wraps back to 0, "HIGHEST".
                int nextIndex = (currentIndex + 1) % options.size();
                Object selected = options.get(nextIndex);

                String modeTranslationName;

                // Choosing "HIGHEST" leaves ConfigManager.preferred unchanged in memory but stores
                // the string "HIGHEST" under "preferred" in the config.
                if (selected instanceof String str && str.equals("HIGHEST")) {
                    ConfigManager.displayHighest = true;
                    modeTranslationName = "HIGHEST";
                    ConfigManager.config.set("display-highest", true);
                    ConfigManager.config.set("preferred", "HIGHEST");
                } else if (selected instanceof Ladder ladder) {
                    ConfigManager.displayHighest = false;
                    ConfigManager.preferred = ladder;
                    modeTranslationName = ladder.name();
                    ConfigManager.config.set("display-highest", false);
                    ConfigManager.config.set("preferred", ladder.name());
                } else {
                    modeTranslationName = "UNKNOWN";
                }

                // Each pass saves separately, so several presses handled in one tick cause several
                // writes.
                ConfigManager.config.save();

                // With no player the message is skipped, but the config change and save have
                // already happened.
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43471("pvphqtiertagger.scrolled-kit-to")
                            .method_27692(class_124.field_1067)
                            .method_54663(15188323)
                            .method_10852(class_2561.method_43471("pvphqtiertagger.leader." + modeTranslationName)
                                    .method_27692(class_124.field_1070)
                                    .method_54663(15188323)), true);
                }
            }
        });
    }
}
