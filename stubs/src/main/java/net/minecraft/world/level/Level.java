// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;

public class Level {
    // One biome for the whole level.
    public ResourceKey<Biome> biome = new ResourceKey<>(new ResourceLocation("minecraft", "plains"));
    private final MinecraftServer server;

    public Level(MinecraftServer server) {
        this.server = server;
    }

    // The stand-in has server levels alone.
    public boolean m_5776_() {
        return false;
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return () -> Optional.ofNullable(biome);
    }

    public MinecraftServer m_7654_() {
        return server;
    }
}
