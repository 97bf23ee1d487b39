// Stand-in for Minecraft's ExperienceOrb: the game cannot be had here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private static final int[] SIZES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level);
        setPos(x, y, z);
        this.value = value;
    }

    /** The largest standard orb size that fits the amount. */
    public static int getExperienceValue(int amount) {
        for (int size : SIZES) {
            if (amount >= size) return size;
        }
        return 1;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return super.toString() + ", " + value + " xp";
    }
}
