// Stand-in for Minecraft, not served here.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class Entity {
    protected ServerLevel level;
    private double x;
    private double y;
    private double z;

    public Entity(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel level() {
        return level;
    }

    public MinecraftServer getServer() {
        return level.getServer();
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Membership in the level's list here; Minecraft checks removal state and, for living
     * entities, health.
     */
    public boolean isAlive() {
        return level.getAllEntities().contains(this);
    }

    public void discard() {
        level.getAllEntities().remove(this);
        MinecraftServer.log(this + " removed");
    }
}
