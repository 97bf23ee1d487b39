// Stand-in for Forge's RegisterEvent: the game cannot be had here.
package net.minecraftforge.registries;

public class RegisterEvent {
}
