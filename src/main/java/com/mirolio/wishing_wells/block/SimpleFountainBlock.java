/*
 * An invisible block with no shape that reacts to dropped items landing inside it. An item listed
 * in the config's tossable items is deleted, and on the server every player within five blocks of
 * the fountain has their throw count for that fountain raised. Each of those players is then
 * cursed once their count passes a threshold, otherwise blessed and rewarded by the item's success
 * chance, otherwise told they missed. Counts are held in CustomWorldData, kept apart per player
 * and per fountain position, while Curse and Blessing carry out the outcomes.
 */
package com.mirolio.wishing_wells.block;

import com.mirolio.wishing_wells.Config;
import com.mirolio.wishing_wells.blessing.Blessing;
import com.mirolio.wishing_wells.curse.Curse;
import com.mirolio.wishing_wells.data.CustomWorldData;
import com.mirolio.wishing_wells.data.TossableItem;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SimpleFountainBlock extends Block {

    public SimpleFountainBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean propagatesSkylightDown(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        return true;
    }

    @Override
    public RenderShape getRenderShape(BlockState pState) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public float getShadeBrightness(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // An empty shape gives the block no outline and, through the default collision shape, no
        // collision, so items can fall into its space.
        return Shapes.empty();
    }


    /**
     * A fixed threshold of 0 or more wins; otherwise a new value is drawn on every call, from min
     * to max inclusive. For example, min 3 and max 7 gives nextInt(5) + 3, which is 3 to 7. A max
     * below min gives min.
     */
    private int getCurseThreshold() {
        if (Config.curseFixedThreshold >= 0) {
            return Config.curseFixedThreshold;
        }
        Random random = new Random();
        // Math.max keeps the bound passed to nextInt at 1 or more, since nextInt throws on a zero
        // or negative bound.
        return random.nextInt(Math.max(Config.curseMaxThreshold - Config.curseMinThreshold, 0) + 1) + Config.curseMinThreshold;
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.entityInside(state, level, pos, entity);

        // Only dropped item entities are handled; any other entity entering the block gets just
        // the default behaviour.
        if (entity instanceof ItemEntity itemEntity) {
            TossableItem tossableItem = getTossableItem(itemEntity.getItem().getItem());

            if (tossableItem != null) {
                // Get the item's position before removing it
                double itemX = itemEntity.getX();
                double itemY = itemEntity.getY();
                double itemZ = itemEntity.getZ();

                // Remove the item from the world
                itemEntity.remove(Entity.RemovalReason.DISCARDED);

                // The block's one-block box grown by 5 on each side forms an 11-block cube centred
                // on the fountain, and every player in it is affected, not just whoever dropped
                // the item.
                AABB aabb = new AABB(pos).inflate(5);
                level.getEntitiesOfClass(Player.class, aabb).forEach(player -> {
                    // The item is removed on either side, but counts, curses and rewards happen
                    // only on the server, which owns the saved data.
                    if (level instanceof ServerLevel serverLevel) {
                        CustomWorldData worldData = CustomWorldData.get(serverLevel);
                        worldData.incrementThrowCount(player.getUUID(), pos);
                        // The count is read after the increment, so a player's first throw at this
                        // fountain yields 1.
                        int throwCount = worldData.getThrowCount(player.getUUID(), pos);
                        // A threshold is drawn anew for each player on each throw, so under a
                        // min/max range the curse point can move between throws.
                        int curseThreshold = getCurseThreshold();
                        // With a threshold of 3, throws one to three reach the reward roll and the
                        // fourth (count 4) brings a curse, and since counts only grow, every later
                        // throw at a fixed threshold curses too.
                        if (throwCount > curseThreshold) {
                            // Apply curse to the player
                            Curse.applyRandomCurse(player, serverLevel);
                            // Add curse particles effect around the player
                            serverLevel.sendParticles(ParticleTypes.SMOKE, player.getX(), player.getY(), player.getZ(), 50, 1.0, 1.0, 1.0, 0.0);
                            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WITHER_SPAWN, SoundSource.BLOCKS, 1.0f, 1.0f);
                        } else if (shouldGrantReward(tossableItem)) {
                            // Apply blessing and give a random reward to the player
                            Blessing.applyBlessing(player, serverLevel, pos, itemX, itemY, itemZ);
                            Blessing.giveRandomReward(player, level.dimension());
                        } else {
                            // Notify the player that they missed
                            player.sendSystemMessage(Component.translatable("message.miss"));
                            // Add particle effect indicating a miss
                            serverLevel.sendParticles(ParticleTypes.SMOKE, itemX, itemY, itemZ, 20, 0.5, 0.5, 0.5, 0.0);
                            level.playSound(null, pos.getX(), pos.getY(), pos.getZ(), SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);
                        }
                    }
                });
            }
        }
    }

    /**
     * The config list is scanned in order and compared by identity, so the first entry for an item
     * wins and entries whose name failed to resolve match nothing; null means the item is not
     * tossable.
     */
    private TossableItem getTossableItem(Item item) {
        for (TossableItem tossableItem : Config.tossableItems) {
            if (tossableItem.getItem() == item) {
                return tossableItem;
            }
        }
        return null;
    }

    /**
     * nextDouble is in [0, 1), so a probability of 0.25 succeeds about one throw in four, 0 or
     * less never succeeds and 1 or more always does.
     */
    private boolean shouldGrantReward(TossableItem tossableItem) {
        Random random = new Random();
        return random.nextDouble() < tossableItem.getSuccessProbability();
    }
}
