package net.telrovex.procedures;

import java.util.Locale;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.telrovex.init.TelroVexModItems;

// StructureCheckerOnRightClick class
@Mod.EventBusSubscriber
public class StructureCheckerOnRightClick {

    // Event listener for RightClickBlock event
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();

        // Ensure this logic runs only on the server-side
        if (player.m_9236_().m_5776_()) return;

        // The event fires once for each hand; only the main hand's, whose stack is read below, is handled
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // Check if the player is holding an instance of FrostmawNectarItem
        ItemStack mainHandItem = player.m_21205_();
        // After this the player must also stand in minecraft:savanna; the biome key lookup uses
        // orElseThrow, so a biome with no key throws.
        if (!mainHandItem.m_41720_().equals(TelroVexModItems.UMVUTHANA_NECTAR.get())) return;

        // Cache the player's current position
        BlockPos playerPos = player.m_20183_();

        // Get the biome at the player's position
        Holder<Biome> biomeHolder = player.m_9236_().m_204166_(playerPos);

        // Get the biome resource key
        ResourceKey<Biome> biomeKey = biomeHolder.m_203543_().orElseThrow();

        // Convert the biome ResourceKey<Biome> to ResourceLocation
        ResourceLocation biomeRL = biomeKey.m_135782_();  // Extracts the ResourceLocation from the ResourceKey

        // Check if the biome is minecraft:savanna
        if (!biomeRL.toString().equals("minecraft:savanna")) return;

        // Use the world object safely
        if (player.m_9236_() instanceof ServerLevel) {
            // Find entities within a 60-block radius of the player
            boolean umvuthiNearby = !((ServerLevel) player.m_9236_()).m_6249_(player, player.m_20191_().m_82400_(60.0),
                    entity -> {
                        // Types without a registry key are never counted.
                        ResourceLocation entityID = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_());
                        return entityID != null && entityID.toString().equals("mowziesmobs:umvuthi");
                    }).isEmpty();

            // True when a mowziesmobs:umvuthi is within 60 blocks of the player's box, which
            // blocks the respawn until it is gone.
            if (umvuthiNearby) {
                return; // A "mowziesmobs:umvuthi" entity is still nearby, return early
            }
        }

        // Get the coordinates of the right-clicked block
        double x = event.getPos().m_123341_();
        // Only the whole-block X and Z of the clicked block are compared.
        double z = event.getPos().m_123343_();

        execute(player, x, z);
    }

    /**
     * Finds the nearest umvuthana grove and, when the click lies within 35 blocks of it on X and
     * Z, takes one nectar, plays effects and rebuilds the grove.
     */
    public static void execute(Entity entity, double x, double z) {
        if (entity == null) return;

        // Run a command to find the structure location
        String result = executeCommand(entity, "locate structure mowziesmobs:umvuthana_grove");

        // Check if the result contains valid coordinates
        if (result.isEmpty()) return; // Exit if no result from command

        // Extract the coordinates
        String[] coordinates = extractCoordinates(result);
        // Null when the locate output holds no "[" or "]".
        if (coordinates == null) return;

        // Parse the coordinates
        double locateX = parseCoordinate(coordinates[0]);
        // Token 1 is ignored. E.g. "[64, ~, 800]" yields X 64 and Z 800, so the clicked Z must be
        // 766 to 834.
        double locateZ = parseCoordinate(coordinates[2]);

        // Check if x and z fall within the bounded area around locateX and locateZ
        if (x > (locateX - 35) && x < (locateX + 35) && z > (locateZ - 35) && z < (locateZ + 35)) {

            // Remove 1 from the stack of FrostmawNectarItem
            if (entity instanceof Player player && !player.m_7500_()) {
                // The same main-hand stack the handler matched; m_7500_() players keep theirs.
                ItemStack mainHandItem = player.m_21205_();
                mainHandItem.m_41774_(1);
                player.m_150109_().m_6596_();  // Updates inventory to apply changes
            }

            // Play sound when the condition is satisfied
            if (entity.m_9236_() instanceof ServerLevel) {
                ((ServerLevel) entity.m_9236_()).m_5594_(null, entity.m_20183_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }

            if (entity.m_9236_() instanceof ServerLevel) {
                // Wave particle effect parameters
                int numberOfCircles = 5; // Number of concentric circles
                int particlesPerCircle = 30; // Number of particles per circle
                double circleSpacing = 0.5; // Spacing between the circles

                // Rings at radius 0.5, 1.0, 1.5, 2.0 and 2.5, each with 30 particles 12 degrees
                // apart, one block above the entity's Y.
                for (int i = 0; i < numberOfCircles; i++) {
                    double radius = (i + 1) * circleSpacing; // Radius grows with each circle

                    for (int j = 0; j < particlesPerCircle; j++) {
                        double angle = 2 * Math.PI * j / particlesPerCircle; // Angle for each particle
                        double xOffset = radius * Math.cos(angle); // Offset in the X direction
                        double zOffset = radius * Math.sin(angle); // Offset in the Z direction

                        // Spawn a particle at the calculated location
                        ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_123744_, entity.m_20185_() + xOffset, entity.m_20186_() + 1, entity.m_20189_() + zOffset, 1, 0.0, 0.0, 0.0, 0.0);
                    }
                }
            }

            // Run the "place structure" command
            String placeCommand = String.format(Locale.ROOT, "execute positioned %f ~-600 %f run place structure mowziesmobs:umvuthana_grove", locateX, locateZ);
            // Y ~-600 is relative to the entity's Y. Locale.ROOT makes %f print 64.000000 rather
            // than a comma decimal. The result is discarded.
            executeCommand(entity, placeCommand);
        }
    }

    // Helper function to execute commands and capture output
    private static String executeCommand(Entity entity, String command) {
        // Every message sent to the source below lands here.
        StringBuilder result = new StringBuilder();

        // Execute the command only if the server level is not clientside
        if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
            // Permission level 4; position, rotation, level and server all come from the entity.
            CommandSourceStack commandSource = new CommandSourceStack(new CommandSource() {
                @Override
                public void m_213846_(Component message) {
                    // Append the message to the result
                    result.append(message.getString());
                }

                @Override
                public boolean m_6999_() {
                    return true;
                }

                @Override
                public boolean m_7028_() {
                    return true;
                }

                @Override
                public boolean m_6102_() {
                    return false;
                }
            }, entity.m_20182_(), entity.m_20155_(), (entity.m_9236_() instanceof ServerLevel) ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity);

            // Dispatch the command
            entity.m_20194_().m_129892_().m_230957_(commandSource, command);
        }

        // Empty string if the level is client side, the server is null, or nothing was sent.
        return result.toString();
    }

    // Helper function to extract coordinates from the locate command's output
    private static String[] extractCoordinates(String result) {
        // Only the first bracket pair in the output is read.
        int startIndex = result.indexOf("[");
        int endIndex = result.indexOf("]");

        if (startIndex != -1 && endIndex != -1) {
            // Get the coordinate substring between [ and ]
            String coordinateSubstring = result.substring(startIndex + 1, endIndex);
            // Remove any commas
            coordinateSubstring = coordinateSubstring.replace(",", "");
            // Split by space and return the coordinates
            return coordinateSubstring.split(" ");
        }
        // No brackets found, so execute returns without acting.
        return null;
    }

    // Helper function to safely parse coordinate values
    private static double parseCoordinate(String coordinate) {
        try {
            // trim strips stray whitespace around a token; anything unparsable yields 0.
            return Double.parseDouble(coordinate.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
