// Stand-in for Minecraft's ItemStack, one item to a stack: the game cannot be had here.
package net.minecraft.world.item;

public record ItemStack(Item getItem) {
    @Override
    public String toString() {
        return getItem.toString();
    }
}
