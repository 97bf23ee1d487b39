/*
 * Keeps a persistent count of how many times each player has triggered each fountain, stored in
 * the data storage of the level passed to get. get returns the shared instance, created empty or
 * read through load, while save writes the same two-level compound that load reads back.
 * incrementThrowCount marks the data dirty so the storage writes the new count.
 */
package com.mirolio.wishing_wells.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;

public class CustomWorldData extends SavedData {
    private static final String DATA_NAME = "WishingWellData";
    /**
     * Outer key is the player's UUID string and inner key is the fountain's position as "x, y, z"
     * from toShortString, mapped to the throw count.
     */
    private final Map<String, Map<String, Integer>> playerWellThrowCounts = new HashMap<>();

    public static CustomWorldData get(ServerLevel level) {
        // computeIfAbsent returns the already loaded instance when present, so all callers on a
        // level share one set of counts.
        return level.getDataStorage().computeIfAbsent(new Factory<>(CustomWorldData::new, CustomWorldData::load, DataFixTypes.LEVEL), DATA_NAME);
    }

    public static CustomWorldData load(CompoundTag tag, HolderLookup.Provider provider) {
        CustomWorldData data = new CustomWorldData();
        // A tag without this key yields an empty compound, so a fresh save loads as no counts.
        CompoundTag countsTag = tag.getCompound("PlayerWellThrowCounts");
        for (String playerKey : countsTag.getAllKeys()) {
            CompoundTag playerTag = countsTag.getCompound(playerKey);
            Map<String, Integer> wellCounts = new HashMap<>();
            for (String wellKey : playerTag.getAllKeys()) {
                wellCounts.put(wellKey, playerTag.getInt(wellKey));
            }
            data.playerWellThrowCounts.put(playerKey, wellCounts);
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        CompoundTag countsTag = new CompoundTag();
        for (Map.Entry<String, Map<String, Integer>> playerEntry : playerWellThrowCounts.entrySet()) {
            CompoundTag playerTag = new CompoundTag();
            for (Map.Entry<String, Integer> wellEntry : playerEntry.getValue().entrySet()) {
                playerTag.putInt(wellEntry.getKey(), wellEntry.getValue());
            }
            countsTag.put(playerEntry.getKey(), playerTag);
        }
        tag.put("PlayerWellThrowCounts", countsTag);
        return tag;
    }

    public int getThrowCount(UUID playerUUID, BlockPos pos) {
        // The fallback map is never stored, so reading an unknown player or fountain returns 0
        // without adding entries.
        Map<String, Integer> wellCounts = playerWellThrowCounts.getOrDefault(playerUUID.toString(), new HashMap<>());
        return wellCounts.getOrDefault(pos.toShortString(), 0);
    }

    public void incrementThrowCount(UUID playerUUID, BlockPos pos) {
        String playerKey = playerUUID.toString();
        String wellKey = pos.toShortString();
        // A player's inner map is created on their first throw anywhere and then reused for every
        // fountain.
        playerWellThrowCounts.putIfAbsent(playerKey, new HashMap<>());
        Map<String, Integer> wellCounts = playerWellThrowCounts.get(playerKey);
        wellCounts.put(wellKey, wellCounts.getOrDefault(wellKey, 0) + 1);
        // Without marking dirty, the storage would not write the change and the count would be
        // lost when the level reloads.
        this.setDirty();
    }
}
