// Stand-in for Forge's RegistryObject: the game cannot be had here.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceLocation id, Supplier<? extends T> supplier) {
}
