// Stand-in for Minecraft's EntityType: the game cannot be had here.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Wolf> WOLF = new EntityType<>(Wolf::new);
    public static final EntityType<Cat> CAT = new EntityType<>(Cat::new);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new);

    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory) {
        this.factory = factory;
    }

    /**
     * Never null here; Minecraft returns null for a type whose feature is disabled.
     */
    public T create(Level level) {
        return factory.apply(this, level);
    }
}
