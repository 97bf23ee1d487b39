// Stand-in for Minecraft's TamableAnimal: the game cannot be had here.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TamableAnimal extends Entity {
    private Player owner;

    public TamableAnimal(Level level) {
        super(level);
    }

    /**
     * Sets no tame flag, unlike Minecraft.
     */
    public void tame(Player player) {
        owner = player;
    }

    public Player getOwner() {
        return owner;
    }

    @Override
    public String toString() {
        return super.toString() + ", owner " + owner;
    }
}
