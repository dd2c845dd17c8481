// Stand-in for the game's Style.
package net.minecraft;

/**
 * Only color, font and bold exist here.
 */
public record class_2583(class_5251 color, class_11719 font, boolean bold) {
    public static final class_2583 field_24360 = new class_2583(null, null, false);

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, font, bold);
    }

    public class_2583 method_27704(class_11719 font) {
        return new class_2583(color, font, bold);
    }
}
