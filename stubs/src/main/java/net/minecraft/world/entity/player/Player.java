// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    /**
     * Fixed here; in Minecraft it follows the game mode, which can change.
     */
    private final boolean creative;
    private final Inventory inventory = new Inventory();

    public Player(Level level, double x, double y, double z, boolean creative) {
        super(EntityType.of("minecraft:player"), level, x, y, z);
        this.creative = creative;
    }

    public ItemStack m_21205_() {
        return inventory.mainHand;
    }

    public boolean m_7500_() {
        return creative;
    }

    public Inventory m_150109_() {
        return inventory;
    }
}
