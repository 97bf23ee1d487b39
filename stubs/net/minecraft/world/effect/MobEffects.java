// Stand-in for Minecraft's MobEffects, an effect named plainly: the game cannot be had here.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String REGENERATION = "regeneration", MOVEMENT_SPEED = "speed", DAMAGE_BOOST = "strength",
            WITHER = "wither", MOVEMENT_SLOWDOWN = "slowness", BLINDNESS = "blindness";
}
