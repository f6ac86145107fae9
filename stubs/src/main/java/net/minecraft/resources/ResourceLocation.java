// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    // "path" alone is in the minecraft namespace.
    public ResourceLocation(String id) {
        // Accepts any characters; Minecraft throws on invalid ones.
        this.id = id.contains(":") ? id : "minecraft:" + id;
    }

    public ResourceLocation(String namespace, String path) {
        this(namespace + ":" + path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation location && location.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
