// Stand-in for the game around the mod, the README's example run: Minecraft cannot be had here.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import com.mirolio.wishing_wells.data.CustomWorldData;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads the mods from the working folder, places the fountain in the dimension named by the first
 * argument, stands a player two blocks away and tosses each further argument (an item id) into
 * the fountain, printing what the player got. The level is saved at the end.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Path folder = Path.of("");
        ModLoader.load(folder);
        ServerLevel level = new ServerLevel(folder.resolve("world"), new ResourceKey<>(ResourceLocation.tryParse(args[0])));
        BlockPos fountain = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(fountain, ForgeRegistries.BLOCKS.getValue(ResourceLocation.tryParse("wishing_wells:simple_fountain")).defaultBlockState());
        Player player = new Player(level, "Steve");
        player.setPos(2.5, 64, 0.5);
        level.addFreshEntity(player);
        System.out.println("In " + args[0] + ", Steve stands by the fountain at " + fountain.toShortString());

        String[] labels = {"chat", "effects", "inventory", "entities", "blocks", "particles", "sounds"};
        for (String id : List.of(args).subList(1, args.length)) {
            Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.tryParse(id));
            if (item == null) {
                System.out.println("Unknown item " + id + ", skipped");
                continue;
            }
            List<List<?>> before = observed(level, player);
            level.addFreshEntity(new ItemEntity(level, 0.5, 64.5, 0.5, new ItemStack(item)));
            level.tick();
            List<List<?>> after = observed(level, player);
            System.out.println("Tossed " + id + ":");
            for (int i = 0; i < labels.length; i++) {
                Collection<?> added = after.get(i).subList(before.get(i).size(), after.get(i).size());
                if (!added.isEmpty()) {
                    System.out.println("  " + labels[i] + ": " + added.stream().distinct().map(String::valueOf).collect(Collectors.joining("; ")));
                }
            }
            System.out.println("  throw count: " + CustomWorldData.get(level).getThrowCount(player.getUUID(), fountain));
        }
        level.save();
    }

    private static List<List<?>> observed(ServerLevel level, Player player) {
        return List.of(List.copyOf(player.messages), List.copyOf(player.effects), List.copyOf(player.getInventory().items),
                List.copyOf(level.entities), level.blocks.entrySet().stream().map(block -> block.getValue() + " at " + block.getKey().toShortString()).toList(), List.copyOf(level.particles), List.copyOf(level.sounds));
    }
}
