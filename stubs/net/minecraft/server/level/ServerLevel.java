// Stand-in for Minecraft's ServerLevel: the game cannot be had here.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** A dimension whose saved data lives in a folder of its own under the world folder. */
public class ServerLevel extends Level {
    public final List<String> particles = new ArrayList<>();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(Path worldFolder, ResourceKey<Level> dimension) {
        super(dimension);
        dataStorage = new DimensionDataStorage(worldFolder.resolve(dimension.location().path()).resolve("data"));
    }

    public int sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
        return count;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    /** The game's part: each entity inside a block's space is handed to that block. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            BlockState state = getBlockState(entity.blockPosition());
            state.getBlock().entityInside(state, this, entity.blockPosition(), entity);
        }
    }

    public void save() {
        dataStorage.save();
    }
}
