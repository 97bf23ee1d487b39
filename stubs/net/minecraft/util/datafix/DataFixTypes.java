// Stand-in for Minecraft's DataFixTypes: the game cannot be had here.
package net.minecraft.util.datafix;

public enum DataFixTypes {
    LEVEL
}
