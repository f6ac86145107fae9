/*
 * Item with default properties that adds nothing to Item's behaviour.
 */
package net.telrovex.item;

import net.minecraft.world.item.Item;

public class FrostmawNectarItem extends Item {
    public FrostmawNectarItem() {
        super(new Item.Properties());
    }
}
