// Stand-in for Minecraft, not served here.
package net.minecraft.core;

/**
 * Prints BlockPos[x=1, y=2, z=3]; Minecraft prints braces.
 */
public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos above(int distance) {
        return offset(0, distance, 0);
    }

    public BlockPos relative(Direction direction, int distance) {
        return offset(direction.stepX * distance, 0, direction.stepZ * distance);
    }
}
