// Stand-in for Minecraft, not served here.
package net.minecraft.server.level;

import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Entity {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public final String name;
    private float yRot;
    private float xRot;

    public ServerPlayer(ServerLevel level, String name, double x, double y, double z, float yRot, float xRot) {
        super(level);
        this.name = name;
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public ServerLevel serverLevel() {
        return level();
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    /** Yaw 0 looks toward +z, yaw 90 toward -x; pitch 90 looks down. */
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction getDirection() {
        return Direction.values()[Math.floorMod(Math.round(yRot / 90), 4)];
    }

    /**
     * Only sets fields and logs; Minecraft also informs the client and moves the player between
     * levels.
     */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        MinecraftServer.log(name + " teleported to " + x + " " + y + " " + z + " facing " + yRot + " " + xRot);
    }

    /**
     * Just the name, unlike Minecraft's longer entity text.
     */
    @Override
    public String toString() {
        return name;
    }
}
