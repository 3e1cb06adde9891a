package com.alsazo.mixin;

import com.alsazo.AlsaZoConfig;

import net.minecraft.client.gui.Hud;
import net.minecraft.client.player.LocalPlayer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Hud.class)
public abstract class HudMixin {
    /**
     * The crosshair and the hotbar draw the cooldown indicator only while the attack strength is
     * below full, so full strength hides it when the setting is off.
     */
    @Redirect(method = {"renderCrosshair", "renderItemHotbar"}, at = @At(value = "INVOKE",
        target = "Lnet/minecraft/client/player/LocalPlayer;getAttackStrengthScale(F)F"))
    private float lazy_arm_fix$getAttackStrengthScale(LocalPlayer player, float partialTick) {
        return AlsaZoConfig.showCooldownIndicator ? player.getAttackStrengthScale(partialTick) : 1.0F;
    }
}
