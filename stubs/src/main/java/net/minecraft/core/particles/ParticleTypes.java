// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Bare instances, registered nowhere, unlike Minecraft's.
     */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType();
    public static final SimpleParticleType f_123809_ = new SimpleParticleType();
    public static final SimpleParticleType f_276452_ = new SimpleParticleType();
}
