/*
 * Sets up the mod when the loader constructs it: the fountain is declared on a deferred block
 * register, and the constructor attaches that register to the mod event bus and then registers
 * Config.SPEC as the common config.
 */
package com.mirolio.wishing_wells;

import com.mirolio.wishing_wells.block.SimpleFountainBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the fountain block and the common config.
 */
@Mod(WishingWells.MOD_ID)
public class WishingWells {
    public static final String MOD_ID = "wishing_wells";

    // Block register
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);

    /**
     * The supplier runs only when the register fires on the bus, so the block is built then, not
     * when this class loads.
     */
    public static final RegistryObject<Block> SIMPLE_FOUNTAIN = BLOCKS.register("simple_fountain",
            () -> new SimpleFountainBlock(BlockBehaviour.Properties.of()));

    public WishingWells(FMLJavaModLoadingContext context) {
        BLOCKS.register(context.getModEventBus());
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
