/*
 * Declares an empty class with no members and no mixin annotation.
 */
package net.renralor.pvphqtiertagger.mixin;

public class TabListMixin {
}
