// Stand-in for Minecraft's HolderLookup: the game cannot be had here.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
