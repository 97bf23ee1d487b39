// Stand-in for Forge's ForgeRegistries: the game cannot be had here.
package net.minecraftforge.registries;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    /** The game's items that the mod's defaults name. */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();

    static {
        Stream.of("golden_helmet", "gold_ingot", "diamond", "emerald", "golden_apple", "experience_bottle", "iron_ingot",
                "netherite_ingot", "blaze_rod", "ghast_tear", "quartz", "glowstone_dust",
                "elytra", "dragon_breath", "ender_pearl", "shulker_shell", "end_stone")
                .forEach(name -> ITEMS.register(ResourceLocation.tryParse(name), new Item()));
    }
}
