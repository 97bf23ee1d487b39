// Stand-in for Minecraft's ResourceKey: the game cannot be had here.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
