// Stand-in for Minecraft, not served here.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** A player's connection. */
public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Removes the player at once, with no packet sent and no connection closed.
     */
    public void disconnect(Component reason) {
        player.getServer().getPlayerList().players.remove(player);
        MinecraftServer.log(player + " lost connection: " + reason.getString());
    }
}
