// Stand-in for Forge, not served here.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/** Fired on the mod bus once per registry, blocks before items. */
public record RegisterEvent(ResourceLocation registryKey) {
}
