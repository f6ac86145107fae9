// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.sounds;

public class SoundEvents {
    // Named by its field: the stand-in holds no sound list.
    public static final SoundEvent f_12049_ = new SoundEvent("f_12049_");
}
