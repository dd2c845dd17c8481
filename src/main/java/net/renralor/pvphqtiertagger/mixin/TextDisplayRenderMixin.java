/*
 * Injects a handler at the start of method_62409 in class_8138.class_8141, which checks whether
 * the first argument's method_5854 result is a class_1657.
 */
package net.renralor.pvphqtiertagger.mixin;

import net.minecraft.class_10071;
import net.minecraft.class_1657;
import net.minecraft.class_8113;
import net.minecraft.class_8138;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8138.class_8141.class)
public abstract class TextDisplayRenderMixin {

    /**
     * HEAD runs this before the target's own code, and the callback is never cancelled, so the
     * target always continues.
     */
    @Inject(
            method = "method_62409",
            at = @At("HEAD")
    )
    private void onExtractRenderState(
            class_8113.class_8123 textDisplayEntity,
            class_10071 flatEntityRenderState,
            float tickDelta,
            CallbackInfo ci
    ) {

        // A null result fails instanceof, so the branch is skipped.
        if (textDisplayEntity.method_5854() instanceof class_1657 player) {

        }
    }
}
