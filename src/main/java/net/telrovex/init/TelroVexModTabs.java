/*
 * Listens on the mod event bus while creative tabs are filled and appends the four registered
 * nectar items to a single vanilla tab, in declaration order.
 */
package net.telrovex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TelroVexModTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "mowzie_respawner");
    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        // The event fires once for each tab being built, so this key check leaves every other tab
        // untouched.
        if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
            tabData.m_246326_(TelroVexModItems.UMVUTHANA_NECTAR.get());
            tabData.m_246326_(TelroVexModItems.FERROUS_NECTAR.get());
            tabData.m_246326_(TelroVexModItems.FROST_NECTAR.get());
            tabData.m_246326_(TelroVexModItems.SCULPTED_NECTAR.get());
        }
    }
}
