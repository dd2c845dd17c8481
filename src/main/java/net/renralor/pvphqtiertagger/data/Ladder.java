/*
 * Ladders whose constant names are the exact keys looked up in the API's stats map.
 */
package net.renralor.pvphqtiertagger.data;

public enum Ladder {
    SWORD,
    AXE,
    UHC,
    VANILLA,
    MACE,
    SPEAR_MACE,
    POT,
    NETHERITE_POT,
    SMP,
    DIAMOND_SMP,
    HT_CART
}
