/*
 * Runs the mod end to end: each test writes a common config (or none), loads the mods, builds a
 * level with the fountain at 0, 64, 0 and Steve two blocks east, then drops items on the fountain
 * and ticks the level so the block handles them. Assertions read what the game classes record on
 * players and the level, and the throw counts in CustomWorldData. start must run first, since
 * every helper uses the level and steve it sets; a second start in one test replaces both.
 */
package com.mirolio.wishing_wells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirolio.wishing_wells.block.SimpleFountainBlock;
import com.mirolio.wishing_wells.data.CustomWorldData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod as the game does, places the fountain and tosses items into it. */
class WishingWellsTest {
    /**
     * A toss at 0.5, 64.5, 0.5 floors to this block, so tick hands the item entity to the
     * fountain.
     */
    private static final BlockPos WELL = new BlockPos(0, 64, 0);
    /**
     * JUnit gives each test method a new folder for config and world files, so tests share none.
     */
    @TempDir
    Path folder;
    ServerLevel level;
    Player steve;

    /** Loads the mod with these config lines (none: no file), then a level with the fountain and Steve 2 blocks away. */
    private void start(String dimension, String... config) throws Exception {
        // With no lines no file is written, and the first test shows that loading then writes the
        // default file.
        if (config.length > 0) {
            Files.createDirectories(folder.resolve("config"));
            // Each string is one line and an existing file is truncated, so a later start in one
            // test replaces the whole config.
            Files.write(folder.resolve("config/wishing_wells-common.toml"), List.of(config));
        }
        ModLoader.load(folder);
        level = new ServerLevel(folder.resolve("world"), new ResourceKey<>(ResourceLocation.tryParse(dimension)));
        level.setBlockAndUpdate(WELL, ForgeRegistries.BLOCKS.getValue(ResourceLocation.tryParse("wishing_wells:simple_fountain")).defaultBlockState());
        steve = player("Steve", 2);
    }

    /** A diamond always rewards with the one Overworld blessing, and never curses. */
    private void blessWith(String blessing) throws Exception {
        // A repeat call in one test rewrites the config and builds a new level and Steve, so each
        // blessing starts fresh.
        start("overworld", "tossableItems = [\"minecraft:diamond,1\"]", "overworldBlessings = [\"" + blessing + ",1\"]", "curseFixedThreshold = 100");
    }

    private Player player(String name, double x) {
        Player player = new Player(level, name);
        player.setPos(x + 0.5, 64, 0.5);
        level.addFreshEntity(player);
        return player;
    }

    private void toss(String id) {
        // Each toss adds one item entity and runs one tick, which passes every entity to the block
        // it is in, so the fountain handles the item once.
        level.addFreshEntity(new ItemEntity(level, 0.5, 64.5, 0.5, new ItemStack(item(id))));
        level.tick();
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(ResourceLocation.tryParse(id));
    }

    private int count(ServerLevel level, Player player) {
        // Counts are kept per player UUID and per well position, so another well or player starts
        // at 0.
        return CustomWorldData.get(level).getThrowCount(player.getUUID(), WELL);
    }

    private <T extends Entity> List<T> entities(Class<T> type) {
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void startRegistersTheFountainAndWritesTheDefaultConfig() throws Exception {
        start("overworld");
        assertInstanceOf(SimpleFountainBlock.class, level.getBlockState(WELL).getBlock());
        String file = Files.readString(folder.resolve("config/wishing_wells-common.toml"));
        // The default file carries each option's comment above its line, here the range minimum of
        // 3.
        assertTrue(file.contains("# The minimum number of throws before a curse is applied if using a range.\ncurseMinThreshold = 3"), file);
        assertEquals(item("diamond"), Config.tossableItems.get(1).getItem());
        assertEquals(0.7, Config.tossableItems.get(1).getSuccessProbability());
        assertEquals(10, Config.netherBlessings.size());
        assertEquals("minecraft:elytra", Config.endBlessings.get(0).name());
        assertEquals(List.of(-1, 3, 10), List.of(Config.curseFixedThreshold, Config.curseMinThreshold, Config.curseMaxThreshold));
    }

    @Test
    void editedConfigIsReadAndCorrected() throws Exception {
        start("overworld", "tossableItems = [\"minecraft:diamond,1\", \"minecraft:emerald\"]", "overworldBlessings = []",
                "curseFixedThreshold = 100", "curseMinThreshold = -5");
        // The emerald entry, lacking a ",number" part, is dropped from the list rather than
        // failing the load.
        assertEquals(List.of(item("diamond")), Config.tossableItems.stream().map(tossable -> tossable.getItem()).toList());
        // The negative minimum is raised to 0 in memory and, per the next line, also in the file.
        assertEquals(List.of(100, 0), List.of(Config.curseFixedThreshold, Config.curseMinThreshold));
        assertTrue(Files.readString(folder.resolve("config/wishing_wells-common.toml")).contains("curseMinThreshold = 0"));
        // With an empty blessing list a certain success gives neither an item nor a message.
        toss("diamond");
        assertEquals(List.of(), steve.getInventory().items);
        assertEquals(List.of(), steve.messages);
    }

    @Test
    void eachBlessingRewardsThePlayer() throws Exception {
        Map<String, MobEffectInstance> effects = Map.of("blessing:heal", new MobEffectInstance(MobEffects.REGENERATION, 600, 1),
                "blessing:speed", new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 1),
                "blessing:strength", new MobEffectInstance(MobEffects.DAMAGE_BOOST, 600, 1));
        for (var effect : effects.entrySet()) {
            blessWith(effect.getKey());
            toss("diamond");
            assertEquals(List.of(effect.getValue()), steve.effects);
            // Component.getString falls back to the key when no translation exists, so text not
            // starting with "message." shows the English lang file was loaded.
            assertFalse(steve.messages.get(0).getString().startsWith("message."), "English text");
            assertTrue(level.particles.containsAll(List.of(ParticleTypes.CLOUD, ParticleTypes.HAPPY_VILLAGER)));
            assertEquals(List.of(SoundEvents.ENCHANTMENT_TABLE_USE), level.sounds);
        }
        for (var pet : Map.of("blessing:wolf", Wolf.class, "blessing:cat", Cat.class).entrySet()) {
            blessWith(pet.getKey());
            toss("diamond");
            assertEquals(steve, entities(pet.getValue()).get(0).getOwner());
        }
        blessWith("blessing:experience");
        toss("diamond");
        // 73 + 17 + 7 + 3 = 100: each orb is the largest standard size not above what remains,
        // 100, then 27, 10 and 3.
        assertEquals(List.of(73, 17, 7, 3), entities(ExperienceOrb.class).stream().map(ExperienceOrb::getValue).toList());

        blessWith("minecraft:emerald");
        toss("diamond");
        assertEquals(List.of(new ItemStack(item("emerald"))), steve.getInventory().items);
        // One emerald plus 35 quartz fills all 36 slots, so Inventory.add fails and the next
        // emerald must land in the level as an item entity.
        steve.getInventory().items.addAll(Collections.nCopies(35, new ItemStack(item("quartz"))));
        toss("diamond");
        assertEquals(item("emerald"), entities(ItemEntity.class).get(0).getItem().getItem());

        // An unknown id and one tryParse rejects (capitals and a space) must give nothing; only
        // Steve stays in the level, so the tossed diamond was removed too.
        for (String nothing : List.of("minecraft:no_such_item", "Bad Name!")) {
            blessWith(nothing);
            toss("diamond");
            assertEquals(List.of(steve), level.entities);
            assertEquals(List.of(), steve.getInventory().items);
        }
    }

    @Test
    void missSaysSoWithSmoke() throws Exception {
        // A success chance of 0 makes every toss miss, and the fixed threshold of 100 keeps curses
        // away.
        start("overworld", "tossableItems = [\"minecraft:diamond,0\"]", "curseFixedThreshold = 100");
        toss("diamond");
        assertEquals(List.of("Your toss missed the well."), steve.messages.stream().map(Component::getString).toList());
        assertEquals(List.of(ParticleTypes.SMOKE), level.particles);
        assertEquals(List.of(SoundEvents.FIRE_EXTINGUISH), level.sounds);
        assertEquals(List.of(), steve.getInventory().items);
    }

    @Test
    void cursesBeginAfterTheThreshold() throws Exception {
        // Fixed 2, a range of 2 to 2 and a range with min above max must all curse on the third
        // toss and not before.
        for (String threshold : List.of("curseFixedThreshold = 2", "curseMinThreshold = 2\ncurseMaxThreshold = 2", "curseMinThreshold = 2\ncurseMaxThreshold = 1")) {
            start("overworld", "tossableItems = [\"minecraft:diamond,0\"]", threshold);
            toss("diamond");
            toss("diamond");
            assertFalse(level.sounds.contains(SoundEvents.WITHER_SPAWN));
            toss("diamond");
            assertTrue(level.sounds.contains(SoundEvents.WITHER_SPAWN), threshold);
        }
    }

    @Test
    void everyCurseOccursAndTheAnvilOnlyFallsIntoAir() throws Exception {
        start("overworld", "curseFixedThreshold = 0");
        for (int i = 0; i < 150; i++) toss("diamond");
        List<String> messages = steve.messages.stream().map(Component::key).toList();
        for (String curse : List.of("wither", "lightning", "anvil", "slowness", "blindness", "zombie")) {
            assertTrue(messages.contains("message.curse." + curse), curse);
        }
        // The anvil lands 10 blocks above Steve, at 2, 74, 0; once it sits there that block is no
        // longer air, so the anvil curse happens only once.
        assertEquals(1, Collections.frequency(messages, "message.curse.anvil"));
        assertEquals(Blocks.ANVIL, level.getBlockState(steve.blockPosition().above(10)).getBlock());
        assertTrue(steve.effects.containsAll(List.of(new MobEffectInstance(MobEffects.WITHER, 600, 1),
                new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, 2), new MobEffectInstance(MobEffects.BLINDNESS, 600, 1))));
        assertFalse(entities(LightningBolt.class).isEmpty());
        List<Zombie> zombies = entities(Zombie.class);
        // Each zombie curse spawns three zombies, each with a golden helmet in its only slot.
        assertEquals(Collections.frequency(messages, "message.curse.zombie") * 3, zombies.size());
        zombies.forEach(zombie -> assertEquals(Items.GOLDEN_HELMET, zombie.equipment.values().iterator().next().getItem()));
        assertTrue(level.particles.contains(ParticleTypes.SMOKE));
    }

    @Test
    void onlyListedItemsCountForPlayersInReach() throws Exception {
        start("overworld");
        Player near = player("Alex", 5);
        Player far = player("Far", 7);
        toss("emerald");
        assertEquals(item("emerald"), entities(ItemEntity.class).get(0).getItem().getItem());
        assertEquals(0, count(level, steve));
        toss("gold_ingot");
        // The listed gold ingot counts for Steve at 2 and Alex at 5 but not for Far at 7, so reach
        // covers 5 blocks and not 7.
        assertEquals(List.of(1, 1, 0), List.of(count(level, steve), count(level, near), count(level, far)));
    }

    @Test
    void eachDimensionHasItsOwnList() throws Exception {
        start("the_nether", "tossableItems = [\"minecraft:diamond,1\"]", "overworldBlessings = [\"minecraft:emerald,1\"]",
                "netherBlessings = [\"minecraft:blaze_rod,1\"]", "curseFixedThreshold = 100");
        toss("diamond");
        assertEquals(List.of(new ItemStack(item("blaze_rod"))), steve.getInventory().items);
        // A dimension with no list of its own gives nothing even on a certain success.
        start("mymod:moon", "tossableItems = [\"minecraft:diamond,1\"]", "curseFixedThreshold = 100");
        toss("diamond");
        assertEquals(List.of(), steve.getInventory().items);
    }

    @Test
    void countsPersistPerPlayerAndWell() throws Exception {
        start("overworld", "curseFixedThreshold = 100");
        Player alex = player("Alex", 20);
        toss("diamond");
        toss("gold_ingot");
        // save writes the counts into the dimension's data folder, world/overworld/data, where a
        // new ServerLevel for the same dimension reads them.
        level.save();
        ServerLevel reloaded = new ServerLevel(folder.resolve("world"), level.dimension());
        assertEquals(List.of(2, 0), List.of(count(reloaded, steve), count(reloaded, alex)));
        assertEquals(0, CustomWorldData.get(reloaded).getThrowCount(steve.getUUID(), WELL.above(1)));
    }
}
