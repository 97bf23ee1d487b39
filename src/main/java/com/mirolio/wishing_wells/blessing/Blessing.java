package com.mirolio.wishing_wells.blessing;

import com.mirolio.wishing_wells.Config;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * probability is a relative weight, not an absolute chance, because selection divides by the sum
 * of the list. The Overworld defaults sum to 1.5, so diamond at 0.2 is picked about 13.3% of the
 * time.
 */
public record Blessing(String name, double probability) {

    /**
     * Names are matched exactly and are case-sensitive.
     */
    public void apply(Player player, ServerLevel level, BlockPos pos) {
        switch (name) {
            case "blessing:heal" -> applyHealingBlessing(player);
            case "blessing:speed" -> applySpeedBlessing(player);
            case "blessing:strength" -> applyStrengthBlessing(player);
            case "blessing:wolf" -> applyWolfCompanionBlessing(player, level);
            case "blessing:cat" -> applyCatCompanionBlessing(player, level);
            case "blessing:experience" -> applyExperienceBlessing(player, level);
            // Any name not matched above, including a misspelled "blessing:" entry, is treated as
            // an item id.
            default -> giveItemReward(player, level, pos);
        }
    }

    // Healing Blessing: Apply Regeneration effect
    private static void applyHealingBlessing(Player player) {
        player.sendSystemMessage(Component.translatable("message.blessing.heal"));
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 600, 1)); // 30 seconds, level 2
    }

    // Speed Blessing: Apply Speed effect
    private static void applySpeedBlessing(Player player) {
        player.sendSystemMessage(Component.translatable("message.blessing.speed"));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 1)); // 30 seconds, level 2
    }

    // Strength Blessing: Apply Strength effect
    private static void applyStrengthBlessing(Player player) {
        player.sendSystemMessage(Component.translatable("message.blessing.strength"));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 600, 1)); // 30 seconds, level 2
    }

    // Wolf Companion Blessing: Spawn a pet wolf
    private static void applyWolfCompanionBlessing(Player player, ServerLevel level) {
        player.sendSystemMessage(Component.translatable("message.blessing.wolf"));
        // Position and owner are set before addFreshEntity, so the pet enters the world already
        // tamed at the player's feet.
        Wolf wolf = new Wolf(EntityType.WOLF, level);
        wolf.setPos(player.getX(), player.getY(), player.getZ());
        wolf.tame(player);
        level.addFreshEntity(wolf);
    }

    // Cat Companion Blessing: Spawn a pet cat
    private static void applyCatCompanionBlessing(Player player, ServerLevel level) {
        player.sendSystemMessage(Component.translatable("message.blessing.cat"));
        Cat cat = new Cat(EntityType.CAT, level);
        cat.setPos(player.getX(), player.getY(), player.getZ());
        cat.tame(player);
        level.addFreshEntity(cat);
    }

    // Experience Blessing: Spawn experience orbs
    private static void applyExperienceBlessing(Player player, ServerLevel level) {
        player.sendSystemMessage(Component.translatable("message.blessing.experience"));
        int experienceAmount = 100;
        // Each pass takes the largest standard orb size that fits the remainder, which also keeps
        // the loop finite. For 100 this gives orbs of 73, 17, 7 and 3.
        while (experienceAmount > 0) {
            int orbValue = ExperienceOrb.getExperienceValue(experienceAmount);
            experienceAmount -= orbValue;
            ExperienceOrb orb = new ExperienceOrb(level, player.getX(), player.getY(), player.getZ(), orbValue);
            level.addFreshEntity(orb);
        }
    }

    // Default Item Reward: Give the item to the player or drop it
    private void giveItemReward(Player player, ServerLevel level, BlockPos pos) {
        // A malformed or unregistered name returns here with no item, message or effects.
        // Particles and sound play only for item rewards.
        ResourceLocation resourceLocation = ResourceLocation.tryParse(name);
        if (resourceLocation == null) return;

        Item item = ForgeRegistries.ITEMS.getValue(resourceLocation);
        if (item == null) return;

        ItemStack rewardStack = new ItemStack(item);
        // add returns false when the stack could not be fully stored. What remains in rewardStack
        // is then dropped at the player.
        if (!player.getInventory().add(rewardStack)) {
            player.drop(rewardStack, false); // Drop item if inventory is full
        }

        // Apply visual and audio effects for item reward
        applyBlessing(player, level, pos, player.getX(), player.getY(), player.getZ());
    }


    // Blessing Visual and Audio Effects (Particles and Sounds)
    public static void applyBlessing(Player player, ServerLevel level, BlockPos pos, double x, double y, double z) {
        // Add particle and sound effects
        level.sendParticles(ParticleTypes.CLOUD, x, y, z, 20, 0.5, 0.5, 0.5, 0.0);
        // A null player sends the sound to everyone nearby, including the receiving player. It
        // plays at the block corner, while the cloud particles use x, y, z.
        level.playSound(null, pos.getX(), pos.getY(), pos.getZ(),
                SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 1.0f, 1.0f);

        generateParticleCircle(level, pos);
    }

    // Generate Particle Circle around the blessing
    private static void generateParticleCircle(ServerLevel level, BlockPos pos) {
        // 40 points spaced 9° apart, centred on the middle of the block.
        double radius = 3.0; // Radius of the circle
        int particleCount = 40; // Number of particles around the circle
        double yOffset = 1.5; // Positioning the circle slightly above the base

        for (int i = 0; i < particleCount; i++) {
            // For example, i = 10 gives π/2, which puts the point 3 blocks along +Z from the
            // centre.
            double angle = 2 * Math.PI * i / particleCount;
            double x = pos.getX() + 0.5 + radius * Math.cos(angle); // X position
            double z = pos.getZ() + 0.5 + radius * Math.sin(angle); // Z position
            double y = pos.getY() + yOffset; // Fixed Y position

            // Spawning particles at fixed points around the circle
            level.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, y, z, 1, 0.0, 0, 0.0, 0.0);
        }
    }


    // Logic to select a random reward based on probabilities
    public static void giveRandomReward(Player player, ResourceKey<Level> dimension) {
        Random random = new Random();
        List<Blessing> blessings;

        // Select dimension-specific blessings
        if (dimension.equals(Level.OVERWORLD)) {
            blessings = Config.overworldBlessings;
        } else if (dimension.equals(Level.NETHER)) {
            blessings = Config.netherBlessings;
        } else if (dimension.equals(Level.END)) {
            blessings = Config.endBlessings;
        } else {
            // Any dimension other than these three gives no reward.
            return;
        }

        // Empty lists are allowed by the config and simply give nothing.
        if (blessings.isEmpty()) return;

        Blessing selectedBlessing = selectBlessing(blessings, random);
        if (selectedBlessing != null) {
            // Uses the player's current level and block position, not a position passed in by the
            // caller.
            selectedBlessing.apply(player, (ServerLevel) player.level(), player.blockPosition());
        }
    }

    // Select a blessing based on probability
    private static Blessing selectBlessing(List<Blessing> blessings, Random random) {
        // rand falls in [0, total). With weights 0.2 and 0.3 (total 0.5), rand = 0.25 passes the
        // first cumulative value 0.2 and selects the second entry.
        double totalProbability = blessings.stream().mapToDouble(Blessing::probability).sum();
        double rand = random.nextDouble() * totalProbability;

        double cumulativeProbability = 0.0;
        for (Blessing blessing : blessings) {
            cumulativeProbability += blessing.probability();
            if (rand <= cumulativeProbability) {
                return blessing;
            }
        }

        return null; // Should not happen
    }
}
