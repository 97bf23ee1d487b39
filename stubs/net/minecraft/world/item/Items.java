// Stand-in for Minecraft's Items: the game cannot be had here.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item GOLDEN_HELMET = ForgeRegistries.ITEMS.getValue(ResourceLocation.tryParse("golden_helmet"));
}
