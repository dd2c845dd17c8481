// Stand-in for the game's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final boolean translatable;
    public final List<class_2561> siblings = new ArrayList<>();
    public class_2583 style = class_2583.field_24360;

    class_5250(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_27696(formatting == class_124.field_1067 ? new class_2583(style.color(), style.font(), true) : class_2583.field_24360);
    }

    public class_5250 method_54663(int rgb) {
        return method_27696(style.method_27703(class_5251.method_27717(rgb)));
    }

    public class_5250 method_27696(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        // Translations come from LANG, filled by Game.start, not from the game's language; a
        // missing key shows as itself, as in the game.
        StringBuilder result = new StringBuilder(translatable ? LANG.getOrDefault(text, text) : text);
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }
}
