// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class EntityType<T extends Entity> {
    // The type registered under the id, made and registered on first use.
    public static EntityType<?> of(String id) {
        ResourceLocation location = new ResourceLocation(id);
        EntityType<?> type = BuiltInRegistries.f_256780_.getValue(location);
        if (type == null) BuiltInRegistries.f_256780_.register(location, type = new EntityType<>());
        return type;
    }
}
