// Stand-in for Minecraft's MobEffectInstance: the game cannot be had here.
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration, int amplifier) {
}
