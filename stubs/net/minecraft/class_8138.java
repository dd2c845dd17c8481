// Stand-in for the game's display entity renderers.
package net.minecraft;

public class class_8138 {
    public static class class_8141 {
    }
}
