// Stand-in for Minecraft, not served here.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player, or the console when the player is null. */
public record CommandSourceStack(MinecraftServer getServer, ServerPlayer getPlayer) {
    /** The console may do anything; a player, when the server lists it as an operator. */
    public boolean hasPermission(int level) {
        return getPlayer == null || getServer.getPlayerList().ops.contains(getPlayer.name);
    }

    public void sendSystemMessage(Component message) {
        MinecraftServer.log("to " + (getPlayer == null ? "Server" : getPlayer) + ": " + message.getString());
    }

    public void sendFailure(Component message) {
        MinecraftServer.log("failure to " + (getPlayer == null ? "Server" : getPlayer) + ": " + message.getString());
    }
}
