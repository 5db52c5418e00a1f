// Stand-in for Minecraft, not served here.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    public static final ResourceLocation SOUND_EVENT = ResourceLocation.fromNamespaceAndPath("minecraft", "sound_event");
}
