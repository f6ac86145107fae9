// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.item;

public class ItemStack {
    /**
     * A bare Item, not Minecraft's registered air item.
     */
    private static final Item AIR = new Item(new Item.Properties());
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    // An empty stack holds air.
    public Item m_41720_() {
        return count > 0 ? item : AIR;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }
}
