// Stand-in for Forge 47, not its code.
package net.minecraftforge.registries;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    final ResourceLocation id;
    T value;

    /**
     * Forge makes these through static create methods, not a constructor like this.
     */
    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    // Throws until registration has created the value.
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }
}
