/*
 * When the client starts tracking an entity that is a class_742, fetches that player's ranked data
 * by UUID off the client thread and caches it under the player's name string. The cache is keyed
 * by name because NametagDisplayMixin looks entries up by name.
 */
package net.renralor.pvphqtiertagger.mixin;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1297;
import net.minecraft.class_742;
import net.renralor.pvphqtiertagger.PVPHQTierTagger;
import net.renralor.pvphqtiertagger.data.Cache;
import net.renralor.pvphqtiertagger.data.PlayerStat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net/minecraft/class_638$class_5612")
public class SpawnPlayerMixin {
    // Called when an entity starts being tracked by the client; fetches ranked data for new players
    @Inject(method = "method_32129", at = @At("HEAD"))
    private void onTrackingStart(class_1297 entity, CallbackInfo ci) {
        if (entity instanceof class_742 player) {
            UUID uuid = player.method_5667();
            String name = player.method_5477().getString();

            // Players already cached by name are not fetched again.
            if (!Cache.contains(name)) {
                // runAsync with no executor runs on the common ForkJoinPool, keeping the network
                // request off the thread calling this method.
                CompletableFuture.runAsync(() -> {
                    try {
                        PlayerStat stat = new PlayerStat(uuid, PVPHQTierTagger.api.getRanked(uuid.toString()), null, null, System.currentTimeMillis());
                        Cache.cache(name, stat);
                    } catch (IOException | InterruptedException e) {
                        // The wrapped exception only completes the unheld future exceptionally, so
                        // nothing is cached for this name.
                        throw new RuntimeException(e);
                    }
                });
            }
        }
    }
}
