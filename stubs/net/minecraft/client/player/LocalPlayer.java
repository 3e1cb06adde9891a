// Stand-in for the game's local player: only what the mixins name.
package net.minecraft.client.player;

public class LocalPlayer {
    public float getAttackStrengthScale(float partialTick) {
        return 1.0F;
    }
}
