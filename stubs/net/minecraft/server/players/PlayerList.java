// Stand-in for Minecraft, not served here.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();
    /**
     * Plain names; Minecraft's op list holds profiles and levels.
     */
    public final List<String> ops = new ArrayList<>();

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(player -> player.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
