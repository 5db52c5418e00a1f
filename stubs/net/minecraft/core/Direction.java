// Stand-in for Minecraft, not served here.
package net.minecraft.core;

/** The horizontal facings, in the order of yaw 0, 90, 180 and 270. */
public enum Direction {
    SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

    final int stepX;
    final int stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }
}
