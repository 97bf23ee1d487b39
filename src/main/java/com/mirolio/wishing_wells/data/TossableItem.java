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
        // The name is resolved once here. tryParse gives null for a malformed name.
        ResourceLocation resourceLocation = ResourceLocation.tryParse(itemName);
        this.item = ForgeRegistries.ITEMS.getValue(resourceLocation);
        this.successProbability = successProbability;
    }

    public Item getItem() {
        return item;
    }

    public double getSuccessProbability() {
        return successProbability;
    }
}
