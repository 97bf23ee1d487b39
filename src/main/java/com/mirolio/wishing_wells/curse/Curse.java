/*
 * Picks one of six curses with equal chance and applies it to a single player in a server level.
 * Five curses always send a translated message and then act: wither, slowness or blindness effects
 * on the player, a lightning bolt at the player's position, or three gold-helmeted zombies with
 * enchant particles. The anvil curse acts and messages only when the block ten above the player is
 * air.
 */
package com.mirolio.wishing_wells.curse;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Curse {
    public static void applyRandomCurse(Player player, ServerLevel level) {
        Random random = new Random();
        int curseIndex = random.nextInt(6); // Update the number to reflect the number of different curses

        // The cases cover exactly 0 to 5, so each curse has a one-in-six chance and no index falls
        // through.
        switch (curseIndex) {
            case 0 -> applyWitherCurse(player, level);
            case 1 -> applyLightningCurse(player, level);
            case 2 -> applyAnvilCurse(player, level);
            case 3 -> applySlownessCurse(player, level);
            case 4 -> applyBlindnessCurse(player, level);
            case 5 -> applyZombieCurse(player, level);
        }
    }

    private static void applyWitherCurse(Player player, ServerLevel level) {
        player.sendSystemMessage(Component.translatable("message.curse.wither"));
        player.addEffect(new MobEffectInstance(MobEffects.WITHER, 600, 1)); // 30 seconds, level 2
    }

    private static void applyLightningCurse(Player player, ServerLevel level) {
        player.sendSystemMessage(Component.translatable("message.curse.lightning"));
        // create can return null, in which case no bolt spawns while the message has already gone
        // out.
        LightningBolt lightningBolt = EntityType.LIGHTNING_BOLT.create(level);
        if (lightningBolt != null) {
            lightningBolt.moveTo(player.getX(), player.getY(), player.getZ());
            level.addFreshEntity(lightningBolt);
        }
    }

    private static void applyAnvilCurse(Player player, ServerLevel level) {
        BlockPos playerPos = player.blockPosition().above(10);
        // An occupied target leaves the player without message or anvil; otherwise the placed
        // anvil falls onto the player's column.
        if (level.getBlockState(playerPos).isAir()) {
            player.sendSystemMessage(Component.translatable("message.curse.anvil"));
            level.setBlockAndUpdate(playerPos, Blocks.ANVIL.defaultBlockState());
        }
    }

    private static void applySlownessCurse(Player player, ServerLevel level) {
        player.sendSystemMessage(Component.translatable("message.curse.slowness"));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, 2)); // 30 seconds, level 3
    }

    private static void applyBlindnessCurse(Player player, ServerLevel level) {
        player.sendSystemMessage(Component.translatable("message.curse.blindness"));
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, 1)); // 30 seconds, level 2
    }

    private static void applyZombieCurse(Player player, ServerLevel level) {
        Random random = new Random();
        // Spawn 3 zombies around the player
        player.sendSystemMessage(Component.translatable("message.curse.zombie"));
        for (int i = 0; i < 3; i++) {
            Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
            // The offsets are -1.5, 0 and 1.5, truncated by the int cast to -1, 0 and 1, so the
            // zombies stand on a diagonal through the player's block.
            double xOffset = (i - 1) * 1.5; // offset to spawn zombies side by side
            double zOffset = (i - 1) * 1.5;
            BlockPos zombiePos = player.blockPosition().offset((int) xOffset, 0, (int) zOffset);
            // Integer block coordinates put each zombie at the corner of its block rather than the
            // centre.
            zombie.setPos(zombiePos.getX(), zombiePos.getY(), zombiePos.getZ());

            // Add a golden helmet to the zombie's head slot
            ItemStack goldHelmet = new ItemStack(Items.GOLDEN_HELMET);
            zombie.setItemSlot(EquipmentSlot.HEAD, goldHelmet);

            level.addFreshEntity(zombie);

            // Add fancy particles around each zombie
            for (int j = 0; j < 20; j++) {
                // Each of the 20 particles lands within one block either way on x and z and up to
                // two blocks above the zombie's feet.
                double x = zombiePos.getX() + (random.nextDouble() - 0.5) * 2.0;
                double y = zombiePos.getY() + random.nextDouble() * 2.0;
                double z = zombiePos.getZ() + (random.nextDouble() - 0.5) * 2.0;
                level.sendParticles(ParticleTypes.ENCHANT, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }
}
