// Stand-in for Minecraft's ParticleTypes, a particle named plainly: the game cannot be had here.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String CLOUD = "cloud", HAPPY_VILLAGER = "happy_villager", SMOKE = "smoke", ENCHANT = "enchant";
}
