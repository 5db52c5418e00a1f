// Stand-in for Forge, not served here.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

public class FMLJavaModLoadingContext {
    private final EventBus modEventBus = new EventBus();

    public EventBus getModEventBus() {
        return modEventBus;
    }
}
