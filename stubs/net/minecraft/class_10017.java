// Stand-in for the game's EntityRenderState.
package net.minecraft;

public class class_10017 {
    public class_2561 field_53337;
}
