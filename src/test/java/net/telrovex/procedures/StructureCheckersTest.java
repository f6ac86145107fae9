/*
 * Drives right-clicks on a hand-built server level and reads back the structures, the held stack,
 * the sounds and the particles. A click that meets every rule must add a second copy of the
 * structure and spend one nectar. A click that fails any rule must change nothing, and a creative
 * player keeps the stack. world() reassigns the level and player fields, so every scenario that
 * needs a fresh state calls it first.
 */
package net.telrovex.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.telrovex.init.TelroVexModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import standin.ModLoader;
import standin.Server;

class StructureCheckersTest {
    private ServerLevel level;
    private Player player;

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    // A savanna with the structure at 64 800, a villager near, and a player at 60 70 790 holding two nectars.
    private void world(String nectar, String structure, boolean creative) {
        level = new ServerLevel(new MinecraftServer());
        level.biome = new ResourceKey<>(new ResourceLocation("minecraft:savanna"));
        level.structures.add(new ServerLevel.Structure(new ResourceLocation("mowziesmobs", structure), new BlockPos(64, 0, 800)));
        level.entities.add(new Entity(EntityType.of("minecraft:villager"), level, 62, 70, 792));
        player = new Player(level, 60, 70, 790, creative);
        level.entities.add(player);
        // Two are held so that a spent nectar shows as a count of 1 rather than an emptied hand.
        player.m_150109_().mainHand = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mowzie_respawner", nectar)), 2);
    }

    private List<String> click(int x, int z) {
        // The click is always at y 64, and structures come back as "id x y z" through the toString
        // of ResourceLocation and BlockPos.
        Server.rightClick(player, new BlockPos(x, 64, z));
        return level.structures.stream().map(s -> s.id() + " " + s.pos()).toList();
    }

    @ParameterizedTest
    @CsvSource({"umvuthana_nectar, umvuthana_grove, -530", "ferrous_nectar, wrought_chamber, 50", "sculpted_nectar, monastery, -530"})
    void aClickNearTheStructureUsesOneNectarAndPlacesItAgain(String nectar, String structure, int y) {
        world(nectar, structure, false);
        // With the original at (64, 0, 800) and the click at (70, 810), the copy must land at (64,
        // y, 800): at the structure's spot, not at the clicked block.
        assertEquals(List.of("mowziesmobs:" + structure + " 64 0 800", "mowziesmobs:" + structure + " 64 " + y + " 800"), click(70, 810));
        assertEquals(1, player.m_21205_().m_41613_());
        // particles sums the counts of every particle call, so 150 is a total over all effects.
        assertEquals(1, level.sounds.size());
        assertEquals(150, level.particles);
    }

    // The click leaves the structures as they were and both nectars in hand.
    private void assertNothingDone(List<String> structures, int x, int z) {
        assertEquals(structures, click(x, z));
        assertEquals(2, player.m_21205_().m_41613_());
    }

    @Test
    void aFailedRuleUsesNoNectarAndPlacesNothing() {
        List<String> grove = List.of("mowziesmobs:umvuthana_grove 64 0 800");
        world("umvuthana_nectar", "umvuthana_grove", false);
        // Biome rule: plains instead of savanna must block the placement.
        level.biome = new ResourceKey<>(new ResourceLocation("minecraft:plains"));
        assertNothingDone(grove, 70, 810);
        world("umvuthana_nectar", "umvuthana_grove", false);
        // An umvuthi 50 blocks east of the player must also block it.
        level.entities.add(new Entity(EntityType.of("mowziesmobs:umvuthi"), level, 110, 70, 790));
        assertNothingDone(grove, 70, 810);
        world("umvuthana_nectar", "umvuthana_grove", false);
        // Both clicks reuse one world, which holds only because the first is asserted to change
        // nothing. Each click is 35 blocks off the structure on one axis, while the passing click
        // is 6 and 10 blocks off.
        assertNothingDone(grove, 99, 810);
        assertNothingDone(grove, 70, 835);
        // The nectar does not match the grove.
        world("frost_nectar", "umvuthana_grove", false);
        assertNothingDone(grove, 70, 810);
        world("umvuthana_nectar", "umvuthana_grove", false);
        // With no structure to find, the click must add nothing and spend nothing.
        level.structures.clear();
        assertNothingDone(List.of(), 70, 810);
    }

    @Test
    void aCreativePlayerKeepsTheStackWhileTheGroveIsPlaced() {
        world("umvuthana_nectar", "umvuthana_grove", true);
        assertEquals(2, click(70, 810).size());
        assertEquals(TelroVexModItems.UMVUTHANA_NECTAR.get(), player.m_21205_().m_41720_());
        assertEquals(2, player.m_21205_().m_41613_());
    }
}
