// Stand-in for Forge 47, not its code.
package net.minecraftforge.registries;

/**
 * This event is empty here. Forge's RegisterEvent names its registry and takes registrations.
 */
public class RegisterEvent {
}
