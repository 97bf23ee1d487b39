// Stand-in for Forge's ModConfig: the game cannot be had here.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
