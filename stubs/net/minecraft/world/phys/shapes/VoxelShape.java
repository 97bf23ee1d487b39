// Stand-in for Minecraft's VoxelShape, no geometry kept: the game cannot be had here.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
