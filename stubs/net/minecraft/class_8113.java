// Stand-in for the game's DisplayEntity and its text display.
package net.minecraft;

public class class_8113 extends class_1297 {
    public static class class_8123 extends class_8113 {
    }
}
