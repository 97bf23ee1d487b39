// Stand-in for Minecraft's Entity: the game cannot be had here.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    protected UUID uuid = UUID.randomUUID();
    private final Level level;
    private double x, y, z;

    public Entity(Level level) {
        this.level = level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * The reason is ignored, unlike Minecraft, which records it on the entity.
     */
    public void remove(RemovalReason reason) {
        level.entities.remove(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + blockPosition().toShortString();
    }

    public enum RemovalReason {
        DISCARDED
    }
}
