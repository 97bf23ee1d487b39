// Stand-in for Minecraft's BlockPos: the game cannot be had here.
package net.minecraft.core;

/**
 * A record here, where the game's BlockPos is a class extending Vec3i.
 */
public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos above(int distance) {
        return offset(0, distance, 0);
    }

    public BlockPos offset(int x, int y, int z) {
        return new BlockPos(getX + x, getY + y, getZ + z);
    }

    public String toShortString() {
        return getX + ", " + getY + ", " + getZ;
    }
}
