// Stand-in for Forge 47, not its code.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    // The loader makes one for each mod before it constructs the mod.
    public FMLJavaModLoadingContext() {
        current = this;
    }

    /**
     * The last one constructed, or null; Forge returns the loading mod's own.
     */
    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
