/*
 * Builds a Forge config spec whose list entries are "name,probability" strings for tossable items
 * and for Overworld, Nether and End rewards, plus three curse throw thresholds, and copies them
 * into public static fields on each config event. Static initializers run in textual order, so
 * every define call runs before SPEC is built from the shared builder. Other code reads the static
 * fields directly, for example Blessing.giveRandomReward picks a list by dimension; they stay null
 * until onLoad first runs.
 */
package com.mirolio.wishing_wells;

import com.mirolio.wishing_wells.blessing.Blessing;
import com.mirolio.wishing_wells.data.TossableItem;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Registered on the mod bus so onLoad receives ModConfigEvent, which covers both initial loading
 * and reloading.
 */
@Mod.EventBusSubscriber(modid = WishingWells.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    // Forge config builder
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // Tossable items config
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> TOSSABLE_ITEMS =
            BUILDER.comment("A list of items that can be tossed and their probabilities of success.")
                    .defineListAllowEmpty("tossableItems", List.of("minecraft:gold_ingot,0.5", "minecraft:diamond,0.7"),
                            value -> value instanceof String entry && entry.contains(","));

    // Blessing configs per dimension
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> OVERWORLD_BLESSINGS =
            BUILDER.comment("A list of items and blessings with their probabilities for rewards in the Overworld.")
                    .defineListAllowEmpty("overworldBlessings", List.of(
                            "minecraft:diamond,0.2", "minecraft:emerald,0.2", "minecraft:golden_apple,0.2",
                            "minecraft:experience_bottle,0.2", "minecraft:iron_ingot,0.2",
                            "blessing:heal,0.1", "blessing:speed,0.1", "blessing:strength,0.1",
                            "blessing:wolf,0.1", "blessing:cat,0.1"
                    ), value -> value instanceof String entry && entry.contains(","));

    /**
     * The validator only requires a comma, so a non-numeric probability passes here and throws
     * NumberFormatException later in onLoad.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> NETHER_BLESSINGS =
            BUILDER.comment("A list of items and blessings with their probabilities for rewards in the Nether.")
                    .defineListAllowEmpty("netherBlessings", List.of(
                            "minecraft:netherite_ingot,0.1", "minecraft:blaze_rod,0.3", "minecraft:ghast_tear,0.2",
                            "minecraft:quartz,0.3", "minecraft:glowstone_dust,0.1",
                            "blessing:heal,0.1", "blessing:speed,0.1", "blessing:strength,0.1",
                            "blessing:wolf,0.1", "blessing:cat,0.1"
                    ), value -> value instanceof String entry && entry.contains(","));

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> END_BLESSINGS =
            BUILDER.comment("A list of items and blessings with their probabilities for rewards in the End.")
                    .defineListAllowEmpty("endBlessings", List.of(
                            "minecraft:elytra,0.1", "minecraft:dragon_breath,0.2", "minecraft:ender_pearl,0.3",
                            "minecraft:shulker_shell,0.3", "minecraft:end_stone,0.1",
                            "blessing:heal,0.1", "blessing:speed,0.1", "blessing:strength,0.1",
                            "blessing:wolf,0.1", "blessing:cat,0.1"
                    ), value -> value instanceof String entry && entry.contains(","));

    // Curse threshold configs
    private static final ForgeConfigSpec.IntValue CURSE_FIXED_THRESHOLD =
            BUILDER.comment("The fixed number of throws before a curse is applied. Set to -1 to use the range instead.")
                    .defineInRange("curseFixedThreshold", -1, -1, Integer.MAX_VALUE);

    /**
     * Each threshold is range-checked on its own; nothing here compares min against max.
     */
    private static final ForgeConfigSpec.IntValue CURSE_MIN_THRESHOLD =
            BUILDER.comment("The minimum number of throws before a curse is applied if using a range.")
                    .defineInRange("curseMinThreshold", 3, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.IntValue CURSE_MAX_THRESHOLD =
            BUILDER.comment("The maximum number of throws before a curse is applied if using a range.")
                    .defineInRange("curseMaxThreshold", 10, 0, Integer.MAX_VALUE);

    // Forge config specification
    static final ForgeConfigSpec SPEC = BUILDER.build();

    // Parsed data
    public static List<TossableItem> tossableItems;
    /**
     * Probabilities act as weights that Blessing.selectBlessing scales by their sum. The Overworld
     * defaults sum to 1.5, and a roll of 0.75 passes the running totals 0.2, 0.4 and 0.6 and stops
     * at experience_bottle (0.8).
     */
    public static List<Blessing> overworldBlessings;
    public static List<Blessing> netherBlessings;
    public static List<Blessing> endBlessings;

    // Parsed thresholds
    public static int curseFixedThreshold;
    public static int curseMinThreshold;
    public static int curseMaxThreshold;

    // Load configuration into usable data structures
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Each event swaps in a new list, so a caller still holding the previous reference keeps
        // reading the old entries.
        tossableItems = TOSSABLE_ITEMS.get().stream()
                .map(Config::parseTossableItem)
                .collect(Collectors.toList());

        overworldBlessings = OVERWORLD_BLESSINGS.get().stream()
                .map(Config::parseBlessing)
                .collect(Collectors.toList());

        netherBlessings = NETHER_BLESSINGS.get().stream()
                .map(Config::parseBlessing)
                .collect(Collectors.toList());

        endBlessings = END_BLESSINGS.get().stream()
                .map(Config::parseBlessing)
                .collect(Collectors.toList());

        // Parse thresholds
        curseFixedThreshold = CURSE_FIXED_THRESHOLD.get();
        // Assigned as given; these values have no further processing here.
        curseMinThreshold = CURSE_MIN_THRESHOLD.get();
        curseMaxThreshold = CURSE_MAX_THRESHOLD.get();
    }

    // Helper to parse tossable items
    private static TossableItem parseTossableItem(String entry) {
        // Splits on every comma, so extra fields after the second are ignored. Trailing empty
        // strings are dropped, so "minecraft:diamond," yields one part and parts[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = entry.split(",");
        String itemName = parts[0];
        // Double.parseDouble ignores surrounding whitespace, so "minecraft:diamond, 0.7" parses,
        // but a space before the comma stays in the name.
        double probability = Double.parseDouble(parts[1]);
        return new TossableItem(itemName, probability);
    }

    // Helper to parse blessings
    private static Blessing parseBlessing(String entry) {
        // Name is kept verbatim; Blessing.apply treats the exact "blessing:" keys as effects and
        // anything else as an item id, which it silently skips if unregistered.
        String[] parts = entry.split(",");
        String itemName = parts[0];
        double probability = Double.parseDouble(parts[1]);
        return new Blessing(itemName, probability);
    }
}
