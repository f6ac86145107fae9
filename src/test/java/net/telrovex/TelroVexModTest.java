/*
 * Checks what loading the mod leaves in the registries and tabs. The item registry must hold
 * exactly the four nectars in registration order. Of the tab events, only the ingredients one may
 * receive them.
 */
package net.telrovex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.telrovex.init.TelroVexModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.ModLoader;

class TelroVexModTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    @Test
    void loadingRegistersTheFourNectars() {
        // Lists, not sets, are compared, so an extra item or a change of registration order fails
        // here.
        assertEquals(List.of("mowzie_respawner:umvuthana_nectar", "mowzie_respawner:ferrous_nectar", "mowzie_respawner:frost_nectar", "mowzie_respawner:sculpted_nectar"),
                ForgeRegistries.ITEMS.getKeys().stream().map(String::valueOf).toList());
        // Item defines no equals, so each key must resolve to the very instance that the
        // register's handle returns.
        assertEquals(List.of(TelroVexModItems.UMVUTHANA_NECTAR.get(), TelroVexModItems.FERROUS_NECTAR.get(), TelroVexModItems.FROST_NECTAR.get(), TelroVexModItems.SCULPTED_NECTAR.get()),
                ForgeRegistries.ITEMS.getKeys().stream().map(ForgeRegistries.ITEMS::getValue).toList());
    }

    @Test
    void onlyTheIngredientsTabGetsTheNectarsInOrder() {
        assertEquals(List.of(TelroVexModItems.UMVUTHANA_NECTAR.get(), TelroVexModItems.FERROUS_NECTAR.get(), TelroVexModItems.FROST_NECTAR.get(), TelroVexModItems.SCULPTED_NECTAR.get()),
                ModLoader.ingredients);
        // A combat-tab event, posted by hand on the mod bus, must stay empty, so any listener that
        // adds items must check the tab key first.
        BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(new ResourceKey<>(new ResourceLocation("minecraft", "combat")));
        ModLoader.modBus.post(combat);
        assertTrue(combat.getEntries().isEmpty());
    }
}
