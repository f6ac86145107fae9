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

// StructureCheckerMonastery class
@Mod.EventBusSubscriber
public class StructureCheckerMonastery {

    // Event listener for RightClickBlock event
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();

        // Ensure this logic runs only on the server-side
        if (player.m_9236_().m_5776_()) return;

        // The event fires once for each hand; only the main hand's, whose stack is read below, is handled
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // Check if the player is holding the sculpted nectar
        ItemStack mainHandItem = player.m_21205_();
        // Compares the held Item instance with the registered one, so the stack's count and tags
        // do not matter.
        if (!mainHandItem.m_41720_().equals(TelroVexModItems.SCULPTED_NECTAR.get())) return;

        // Use the world object safely
        if (player.m_9236_() instanceof ServerLevel) {
            // Find entities within a 60-block radius of the player
            boolean sculptorNearby = !((ServerLevel) player.m_9236_()).m_6249_(player, player.m_20191_().m_82400_(60.0),
                    entity -> {
                        // Entities whose type has no registry key never match.
                        ResourceLocation entityID = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_());
                        return entityID != null && entityID.toString().equals("mowziesmobs:sculptor");
                    }).isEmpty();

            // True when a matching entity is within 60 blocks of the player's box on every side,
            // so nothing is consumed or placed while it is still around.
            if (sculptorNearby) {
                return; // A "mowziesmobs:sculptor" entity is still nearby, return early
            }
        }

        // Get the coordinates of the right-clicked block
        double x = event.getPos().m_123341_();
        // Block coordinates are whole numbers; the clicked Y is not used.
        double z = event.getPos().m_123343_();

        execute(player, x, z);
    }

    /**
     * Locates the monastery, and only if the clicked X and Z are near it consumes one nectar,
     * plays effects and places the structure there.
     */
    public static void execute(Entity entity, double x, double z) {
        if (entity == null) return;

        // Run a command to find the structure location
        String result = executeCommand(entity, "locate structure mowziesmobs:monastery");

        // Check if the result contains valid coordinates
        if (result.isEmpty()) return; // Exit if no result from command

        // Extract the coordinates
        String[] coordinates = extractCoordinates(result);
        // Null means the command output had no bracketed coordinates.
        if (coordinates == null) return;

        // Parse the coordinates
        double locateX = parseCoordinate(coordinates[0]);
        // Tokens 0 and 2 are X and Z; token 1 is skipped. E.g. "[120, ~, -340]" gives 120 and
        // -340, and the clicked X must then be 86 to 154.
        double locateZ = parseCoordinate(coordinates[2]);

        // Check if x and z fall within the bounded area around locateX and locateZ
        if (x > (locateX - 35) && x < (locateX + 35) && z > (locateZ - 35) && z < (locateZ + 35)) {

            // Remove 1 from the held nectar stack
            if (entity instanceof Player player && !player.m_7500_()) {
                // Re-reads the main hand, the stack the handler already checked; shrinking a count
                // of 1 leaves it empty.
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

                // 5 circles of 30 particles, 150 in all, at radii 0.5 to 2.5 in steps of 12
                // degrees.
                for (int i = 0; i < numberOfCircles; i++) {
                    double radius = (i + 1) * circleSpacing; // Radius grows with each circle

                    for (int j = 0; j < particlesPerCircle; j++) {
                        double angle = 2 * Math.PI * j / particlesPerCircle; // Angle for each particle
                        double xOffset = radius * Math.cos(angle); // Offset in the X direction
                        double zOffset = radius * Math.sin(angle); // Offset in the Z direction

                        // Spawn a particle at the calculated location
                        ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_276452_, entity.m_20185_() + xOffset, entity.m_20186_() + 1, entity.m_20189_() + zOffset, 1, 0.0, 0.0, 0.0, 0.0);
                    }
                }
            }

            // Run the "place structure" command
            String placeCommand = String.format(Locale.ROOT, "execute positioned %f ~-600 %f run place structure mowziesmobs:monastery", locateX, locateZ);
            // Locale.ROOT keeps a dot decimal in %f, e.g. 120.000000, for the command parser. Y is
            // 600 below the entity; output is not read.
            executeCommand(entity, placeCommand);
        }
    }

    // Helper function to execute commands and capture output
    private static String executeCommand(Entity entity, String command) {
        // Collects every message the command sends back to this source.
        StringBuilder result = new StringBuilder();

        // Execute the command only if the server level is not clientside
        if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
            // Built at permission level 4 with the entity's position, so relative coordinates
            // resolve from it.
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

        // Empty when the command was not run or sent no message.
        return result.toString();
    }

    // Helper function to extract coordinates from the locate command's output
    private static String[] extractCoordinates(String result) {
        // Uses the first "[" and first "]" in the whole output.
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
        // Callers stop on null.
        return null;
    }

    // Helper function to safely parse coordinate values
    private static double parseCoordinate(String coordinate) {
        try {
            // Any token that does not parse becomes 0.
            return Double.parseDouble(coordinate.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
