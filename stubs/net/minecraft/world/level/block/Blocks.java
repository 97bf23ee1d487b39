// Stand-in for Minecraft's Blocks: the game cannot be had here.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air"), ANVIL = register("anvil");

    private static Block register(String name) {
        // Plain Block for both; Minecraft uses AirBlock and AnvilBlock.
        Block block = new Block(BlockBehaviour.Properties.of());
        ForgeRegistries.BLOCKS.register(ResourceLocation.tryParse(name), block);
        return block;
    }
}
