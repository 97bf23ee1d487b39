// Stand-in for Forge's ModConfigEvent: the game cannot be had here.
package net.minecraftforge.fml.event.config;

public class ModConfigEvent {
}
