// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * The only slot; Minecraft's inventory has many.
     */
    public ItemStack mainHand = new ItemStack(null, 0);

    // Nothing to send on: the stand-in has no client.
    public void m_6596_() {
    }
}
