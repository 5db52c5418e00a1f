// Stand-in for Minecraft, not served here.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    /** Marks the block entity to be saved; this stand-in saves nothing. */
    public void setChanged() {
    }
}
