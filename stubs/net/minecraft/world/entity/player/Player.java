// Stand-in for Minecraft's Player: the game cannot be had here.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Keeps its chat lines and effects; its UUID comes from its name, so it is the same across runs. */
public class Player extends Entity {
    public final List<Component> messages = new ArrayList<>();
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final String name;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    /**
     * Always true and keeps duplicates; Minecraft holds one instance per effect and can return
     * false.
     */
    public boolean addEffect(MobEffectInstance effect) {
        return effects.add(effect);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Lands at the feet with no motion; Minecraft throws it from eye height.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    @Override
    public String toString() {
        return name;
    }
}
