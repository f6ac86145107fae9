// Stand-in for Forge 47, not its code.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;

/**
 * Forge declares IForgeRegistry as an interface, not as a subclass of the vanilla Registry.
 */
public class IForgeRegistry<V> extends Registry<V> {
}
