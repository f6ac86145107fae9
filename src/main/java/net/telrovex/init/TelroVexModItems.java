/*
 * Registers four nectar items under the mowzie_respawner namespace through a Forge deferred
 * register; each supplier builds its item only when registration runs, and calling get() on a
 * field before then fails.
 */
package net.telrovex.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.telrovex.item.FerrousNectarItem;
import net.telrovex.item.FrostNectarItem;
import net.telrovex.item.FrostmawNectarItem;
import net.telrovex.item.SculptedNectarItem;

public class TelroVexModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "mowzie_respawner");
    /**
     * The umvuthana_nectar id is backed by a FrostmawNectarItem instance, and the right-click
     * handlers compare held items against this field's value.
     */
    public static final RegistryObject<Item> UMVUTHANA_NECTAR = REGISTRY.register("umvuthana_nectar", () -> new FrostmawNectarItem());
    public static final RegistryObject<Item> FERROUS_NECTAR = REGISTRY.register("ferrous_nectar", () -> new FerrousNectarItem());
    public static final RegistryObject<Item> FROST_NECTAR = REGISTRY.register("frost_nectar", () -> new FrostNectarItem());
    public static final RegistryObject<Item> SCULPTED_NECTAR = REGISTRY.register("sculpted_nectar", () -> new SculptedNectarItem());
}
