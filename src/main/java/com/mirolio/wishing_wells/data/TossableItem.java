package com.mirolio.wishing_wells.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Pairs an item from the registry with its chance of granting a reward.
 */
public class TossableItem {
    private final Item item;
    private final double successProbability;

    public TossableItem(String itemName, double successProbability) {
        // The name is resolved once here. A malformed name (tryParse gives null) or one the registry
        // does not hold leaves the item null, so the entry matches no tossed item.
        ResourceLocation resourceLocation = ResourceLocation.tryParse(itemName);
        this.item = ForgeRegistries.ITEMS.containsKey(resourceLocation) ? ForgeRegistries.ITEMS.getValue(resourceLocation) : null;
        this.successProbability = successProbability;
    }

    public Item getItem() {
        return item;
    }

    public double getSuccessProbability() {
        return successProbability;
    }
}
