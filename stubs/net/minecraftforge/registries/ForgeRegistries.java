// Stand-in for Forge, not served here.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    /**
     * Forge's are registries, not names.
     */
    public static final ResourceLocation BLOCKS = ResourceLocation.fromNamespaceAndPath("minecraft", "block");
    public static final ResourceLocation ITEMS = ResourceLocation.fromNamespaceAndPath("minecraft", "item");
}
