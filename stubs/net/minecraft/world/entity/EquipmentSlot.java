// Stand-in for Minecraft's EquipmentSlot: the game cannot be had here.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    HEAD
}
