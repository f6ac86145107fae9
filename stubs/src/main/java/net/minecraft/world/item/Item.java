// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.item;

public class Item {
    /**
     * Properties are ignored; Minecraft takes stack size and more from them.
     */
    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
