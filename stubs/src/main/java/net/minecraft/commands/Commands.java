// Stand-in for Minecraft 1.20.1, not its code: runs locate structure, place structure and execute positioned.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class Commands {
    // Each command run, with its reply, for the host to read back.
    public final List<String> log = new ArrayList<>();

    public int m_230957_(CommandSourceStack source, String command) {
        boolean success = true;
        String reply;
        try {
            reply = run(source, command.split(" "));
        } catch (IllegalArgumentException e) {
            success = false;
            reply = e.getMessage();
        }
        log.add(command + " -> " + reply);
        source.reply(reply, success);
        return success ? 1 : 0;
    }

    private static String run(CommandSourceStack source, String[] words) {
        Vec3 at = source.position;
        if (words.length > 6 && words[0].equals("execute") && words[1].equals("positioned") && words[5].equals("run")) {
            Vec3 moved = new Vec3(coordinate(words[2], at.x), coordinate(words[3], at.y), coordinate(words[4], at.z));
            return run(source.at(moved), Arrays.copyOfRange(words, 6, words.length));
        }
        // Anything but these three forms fails here, where Minecraft parses it against its whole
        // command tree.
        if (words.length != 3 || !words[1].equals("structure")) throw new IllegalArgumentException("Unknown or incomplete command: " + String.join(" ", words));
        ResourceLocation id = new ResourceLocation(words[2]);
        BlockPos pos = new BlockPos((int) Math.floor(at.x), (int) Math.floor(at.y), (int) Math.floor(at.z));
        if (words[0].equals("place")) {
            source.level.structures.add(new ServerLevel.Structure(id, pos));
            return "Placed structure " + id + " at " + pos;
        }
        if (!words[0].equals("locate")) throw new IllegalArgumentException("Unknown command: " + words[0]);
        // Picks the nearest match at any distance, whereas Minecraft's locate searches only within
        // a limited radius.
        ServerLevel.Structure nearest = source.level.structures.stream().filter(s -> s.id().equals(id))
                .min(Comparator.comparingDouble(s -> distance(pos, s.pos())))
                .orElseThrow(() -> new IllegalArgumentException("Could not find a structure of type \"" + id + "\" nearby"));
        BlockPos found = nearest.pos();
        return "The nearest " + id + " is at [" + found.m_123341_() + ", ~, " + found.m_123343_() + "] (" + (int) Math.floor(distance(pos, found)) + " blocks away)";
    }

    // Horizontal distance, as locate reports it.
    private static double distance(BlockPos a, BlockPos b) {
        return Math.hypot(a.m_123341_() - b.m_123341_(), a.m_123343_() - b.m_123343_());
    }

    // "~" and "~N" are relative to the source's position; anything else is absolute.
    private static double coordinate(String word, double origin) {
        if (!word.startsWith("~")) return Double.parseDouble(word);
        return origin + (word.length() == 1 ? 0 : Double.parseDouble(word.substring(1)));
    }
}
