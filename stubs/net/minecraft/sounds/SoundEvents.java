// Stand-in for Minecraft's SoundEvents, a sound named plainly: the game cannot be had here.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String ENCHANTMENT_TABLE_USE = "block.enchantment_table.use",
            WITHER_SPAWN = "entity.wither.spawn", FIRE_EXTINGUISH = "block.fire.extinguish";
}
