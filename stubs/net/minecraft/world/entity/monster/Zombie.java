// Stand-in for Minecraft's Zombie: the game cannot be had here.
package net.minecraft.world.entity.monster;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Extends Entity directly here, while the game's Zombie descends from Monster through Mob.
 */
public class Zombie extends Entity {
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(level);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    @Override
    public String toString() {
        return super.toString() + ", wearing " + equipment;
    }
}
