// Stand-in host for Minecraft 1.20.1's server, not its code: loads the mod, then plays the game's part for
// the lines read from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class Server {
    // As in the game, a click whose main hand use does nothing is tried with the off hand too.
    public static void rightClick(Player player, BlockPos pos) {
        // Here both hands always get an event, whatever happens with the first; the game stops
        // once the main hand's use takes effect.
        for (InteractionHand hand : InteractionHand.values()) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
        }
    }

    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ForgeRegistries.ITEMS.getKeys().forEach(System.out::println);
        System.out.println("tab " + CreativeModeTabs.f_256968_.m_135782_() + ": "
                + String.join(" ", ModLoader.ingredients.stream().map(item -> String.valueOf(ForgeRegistries.ITEMS.m_7981_(item))).toList()));
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        Player player = null;
        String held = "minecraft:air";
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "biome" -> level.biome = new ResourceKey<>(new ResourceLocation(w[1]));
                    case "structure" -> level.structures.add(new ServerLevel.Structure(new ResourceLocation(w[1]), new BlockPos(Integer.parseInt(w[2]), 0, Integer.parseInt(w[3]))));
                    case "entity" -> level.entities.add(new Entity(EntityType.of(w[1]), level, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                    case "player" -> {
                        level.entities.remove(player);
                        player = new Player(level, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), w.length > 4 && w[4].equals("creative"));
                        level.entities.add(player);
                        held = "minecraft:air";
                    }
                    case "hold" -> {
                        Item item = Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[1])), "no such item");
                        Objects.requireNonNull(player, "no player").m_150109_().mainHand = new ItemStack(item, Integer.parseInt(w[2]));
                        held = w[1];
                    }
                    case "click" -> {
                        BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                        Objects.requireNonNull(player, "no player");
                        int before = level.structures.size();
                        server.m_129892_().log.clear();
                        level.sounds.clear();
                        level.particles = 0;
                        // Only the interact event is posted here; the game also runs the item's
                        // and block's own use when the event is not cancelled.
                        rightClick(player, pos);
                        server.m_129892_().log.forEach(command -> System.out.println("command " + command));
                        level.structures.subList(before, level.structures.size()).forEach(s -> System.out.println("placed " + s.id() + " at " + s.pos()));
                        level.sounds.forEach(System.out::println);
                        System.out.println("particles " + level.particles);
                        System.out.println("held " + held + " " + player.m_21205_().m_41613_());
                    }
                    default -> throw new IllegalArgumentException("unknown line");
                }
            } catch (RuntimeException e) {
                System.out.println("skipped \"" + line + "\": " + e);
            }
        }
    }
}
