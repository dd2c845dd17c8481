// Stand-in for the game's text display render state.
package net.minecraft;

public class class_10071 extends class_10017 {
}
