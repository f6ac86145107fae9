package net.telrovex.procedures;

import java.util.Locale;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.telrovex.init.TelroVexModItems;

// StructureCheckerTwo class
@Mod.EventBusSubscriber
public class StructureCheckerTwo {

    // Event listener for RightClickBlock event
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();

        // Ensure this logic runs only on the server-side
        if (player.m_9236_().m_5776_()) return;

        // The event fires once for each hand; only the main hand's, whose stack is read below, is handled
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // Check if the player is holding an instance of FerrousNectarItem
        ItemStack mainHandItem = player.m_21205_();
        // Matches the exact registered Item, whatever the stack's count.
        if (!mainHandItem.m_41720_().equals(TelroVexModItems.FERROUS_NECTAR.get())) return;

        // Use the world object safely
        if (player.m_9236_() instanceof ServerLevel) {
            // Find entities within a 60-block radius of the player
            boolean wroughtnautNearby = !((ServerLevel) player.m_9236_()).m_6249_(player, player.m_20191_().m_82400_(60.0),
                    entity -> {
                        // A type without a registry key cannot match.
                        ResourceLocation entityID = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_());
                        return entityID != null && entityID.toString().equals("mowziesmobs:ferrous_wroughtnaut");
                    }).isEmpty();

            // True when a mowziesmobs:ferrous_wroughtnaut is within 60 blocks, and then nothing
            // happens.
            if (wroughtnautNearby) {
                return; // A "mowziesmobs:ferrous_wroughtnaut" entity is still nearby, return early
            }
        }

        // Get the coordinates of the right-clicked block
        double x = event.getPos().m_123341_();
        // Clicked block X and Z as whole numbers; Y is not used.
        double z = event.getPos().m_123343_();

        execute(player, x, z);
    }

    /**
     * Locates the wrought chamber and, only when the click falls within 35 blocks of it on X and
     * Z, takes one nectar and places the chamber.
     */
    public static void execute(Entity entity, double x, double z) {
        if (entity == null) return;

        // Run a command to find the structure location
        String result = executeCommand(entity, "locate structure mowziesmobs:wrought_chamber");

        // Check if the result contains valid coordinates
        if (result.isEmpty()) return; // Exit if no result from command

        // Extract the coordinates
        String[] coordinates = extractCoordinates(result);
        // Null when the output has no bracketed coordinates.
        if (coordinates == null) return;

        // Parse the coordinates
        double locateX = parseCoordinate(coordinates[0]);
        // Tokens 0 and 2 are X and Z. E.g. "[-48, ~, 16]" needs clicked X from -82 to -14.
        double locateZ = parseCoordinate(coordinates[2]);

        // Check if x and z fall within the bounded area around locateX and locateZ
        if (x > (locateX - 35) && x < (locateX + 35) && z > (locateZ - 35) && z < (locateZ + 35)) {

            // Remove 1 from the stack of FerrousNectarItem
            if (entity instanceof Player player && !player.m_7500_()) {
                // The stack checked in the handler; m_7500_() players keep it.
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

                // 150 particles: 5 rings of 30, radii 0.5 to 2.5, 12 degrees apart.
                for (int i = 0; i < numberOfCircles; i++) {
                    double radius = (i + 1) * circleSpacing; // Radius grows with each circle

                    for (int j = 0; j < particlesPerCircle; j++) {
                        double angle = 2 * Math.PI * j / particlesPerCircle; // Angle for each particle
                        double xOffset = radius * Math.cos(angle); // Offset in the X direction
                        double zOffset = radius * Math.sin(angle); // Offset in the Z direction

                        // Spawn a particle at the calculated location
                        ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_123809_, entity.m_20185_() + xOffset, entity.m_20186_() + 1, entity.m_20189_() + zOffset, 1, 0.0, 0.0, 0.0, 0.0);
                    }
                }
            }

            // Run the "place structure" command
            String placeCommand = String.format(Locale.ROOT, "execute positioned %f ~-20 %f run place structure mowziesmobs:wrought_chamber", locateX, locateZ);
            // Placed 20 below the entity's Y, not 600 as in the other checkers. Locale.ROOT keeps
            // the %f dot decimal. Output is ignored.
            executeCommand(entity, placeCommand);
        }
    }

    // Helper function to execute commands and capture output
    private static String executeCommand(Entity entity, String command) {
        StringBuilder result = new StringBuilder();

        // Execute the command only if the server level is not clientside
        if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
            // Permission level 4, positioned at the entity; each message it receives is appended
            // to result.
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

        // Empty when nothing ran or nothing was reported.
        return result.toString();
    }

    // Helper function to extract coordinates from the locate command's output
    private static String[] extractCoordinates(String result) {
        // First "[" and first "]" in the captured output.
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
        // Signals no coordinates to execute.
        return null;
    }

    // Helper function to safely parse coordinate values
    private static double parseCoordinate(String coordinate) {
        try {
            // Surrounding spaces are trimmed; a failed parse returns 0.
            return Double.parseDouble(coordinate.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
