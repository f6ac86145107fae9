// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    final CommandSource source;
    final Vec3 position;
    final ServerLevel level;

    /**
     * Keeps only source, position and level and drops the rest, unlike Minecraft, which stores
     * every argument.
     */
    public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
        this.source = source;
        this.position = position;
        this.level = level;
    }

    CommandSourceStack at(Vec3 position) {
        return new CommandSourceStack(source, position, null, level, 0, null, null, null, null);
    }

    // A reply reaches the source only where it accepts that kind.
    void reply(String message, boolean success) {
        if (success ? source.m_6999_() : source.m_7028_()) source.m_213846_(Component.m_237113_(message));
    }
}
