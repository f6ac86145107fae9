// Stand-in for Minecraft 1.20.1, not its code: a level that keeps its entities, structures, sounds and particles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    public record Structure(ResourceLocation id, BlockPos pos) {
    }

    public final List<Entity> entities = new ArrayList<>();
    public final List<Structure> structures = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public int particles;

    public ServerLevel(MinecraftServer server) {
        super(server);
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Volume and pitch are dropped; Minecraft sends them to the players who hear the sound.
        sounds.add("sound " + sound + " " + source + " at " + pos);
    }

    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only counts; Minecraft sends the particles to nearby players.
        particles += count;
        return count;
    }
}
