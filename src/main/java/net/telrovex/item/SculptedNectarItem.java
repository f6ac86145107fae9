/*
 * Item with default properties that adds nothing to Item's behaviour.
 */
package net.telrovex.item;

import net.minecraft.world.item.Item;

public class SculptedNectarItem extends Item {
    public SculptedNectarItem() {
        super(new Item.Properties());
    }
}
