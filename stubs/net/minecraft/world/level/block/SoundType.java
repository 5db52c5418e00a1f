// Stand-in for Minecraft, not served here.
package net.minecraft.world.level.block;

public enum SoundType {
    STONE
}
