// Stand-in for Minecraft, not served here.
package net.minecraft.world.item;

public enum DyeColor {
    BLACK
}
