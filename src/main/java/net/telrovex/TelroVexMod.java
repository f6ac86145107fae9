/*
 * Entry point of the mod with id mowzie_respawner; its constructor attaches the item register and
 * then the tab register to the mod event bus that the current loading context supplies.
 */
package net.telrovex;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.telrovex.init.TelroVexModItems;
import net.telrovex.init.TelroVexModTabs;

@Mod("mowzie_respawner")
public class TelroVexMod {
    public TelroVexMod() {
        // Both registers create their entries when the mod bus fires registration.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        TelroVexModItems.REGISTRY.register(bus);
        TelroVexModTabs.REGISTRY.register(bus);
    }
}
