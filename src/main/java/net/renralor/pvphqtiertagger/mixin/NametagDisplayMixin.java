/*
 * Injects at the tail of class_897's method_62354 to replace the name component in the render
 * state (field_53337) with a tier tag. It looks up cached stats by the entity's name string, picks
 * either the player's highest ladder or the configured preferred ladder, parses that ladder's tier
 * colour, and passes the original name to TierTag.generate. Any missing piece returns early,
 * leaving the name as it was.
 */
package net.renralor.pvphqtiertagger.mixin;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_897;
import net.renralor.pvphqtiertagger.config.ConfigManager;
import net.renralor.pvphqtiertagger.data.Cache;
import net.renralor.pvphqtiertagger.data.Ladder;
import net.renralor.pvphqtiertagger.data.PVPHQApi;
import net.renralor.pvphqtiertagger.data.PlayerStat;
import net.renralor.pvphqtiertagger.ui.TierTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public class NametagDisplayMixin<T extends class_1297, S extends class_10017> {
    @Inject(method = "method_62354", at = @At("TAIL"))
    private void extractRenderState(class_1297 entity, class_10017 state, float partialTicks, CallbackInfo ci) {
        PlayerStat stat = Cache.get(entity.method_5477().getString());
        if (stat == null || stat.rankedData() == null || state.field_53337 == null) return;

        // In preferred mode the same ladder is shown for every player, and a player without data
        // on it keeps the plain name.
        Ladder ladderToShow = ConfigManager.displayHighest ? stat.getHighestLadder() : ConfigManager.preferred;

        if (ladderToShow == null) return;

        if (stat.rankedData().data == null) return;

        PVPHQApi.LadderStats ladderStats = stat.rankedData().data.get(ladderToShow.name());

        if (ladderStats == null || ladderStats.tierColor == null) return;

        int color;
        try {
            // A colour such as "#FF5555" becomes "FF5555" and parses to 16733525; a colour that is
            // not valid hex returns early instead of drawing the tag.
            color = Integer.parseInt(ladderStats.tierColor.replace("#", ""), 16);
        } catch (NumberFormatException e) {
            return;
        }

        // The original name is passed in so the layout's @name token can place it inside the tag.
        state.field_53337 = TierTag.generate(ladderToShow, ladderStats.grantedTier, color, ladderStats.rating, state.field_53337);
    }
}
