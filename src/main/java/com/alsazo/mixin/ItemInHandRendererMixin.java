package com.alsazo.mixin;

import com.alsazo.AlsaZoMixinState;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {
    /**
     * tick() lowers the main hand by the attack strength, so attacks that come faster than it
     * recovers keep the arm sagging. Full strength keeps it raised while the fix is on.
     */
    @Redirect(method = "tick", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/client/player/LocalPlayer;getAttackStrengthScale(F)F"))
    private float lazy_arm_fix$getAttackStrengthScale(LocalPlayer player, float partialTick) {
        return AlsaZoMixinState.ENABLED ? 1.0F : player.getAttackStrengthScale(partialTick);
    }
}
