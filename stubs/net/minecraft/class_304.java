// Stand-in for the game's KeyBinding; the host presses keys by GLFW code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();
    private final int key;
    private int presses;

    /**
     * Translation key and category are ignored here; the game's KeyBinding keeps both.
     */
    public class_304(String translationKey, int key, class_11900 category) {
        this.key = key;
    }

    public boolean method_1436() {
        return presses > 0 && presses-- > 0;
    }

    public static void press(int key) {
        REGISTERED.stream().filter(binding -> binding.key == key).forEach(binding -> binding.presses++);
    }

    public record class_11900(class_2960 id) {
    }
}
