// Stand-in for Minecraft, not served here.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    /** What a player or an admin would notice, one line each, like a server log. */
    public static void log(String line) {
        System.out.println("[Server] " + line.replace("\n", "\\n"));
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void tell(TickTask task) {
        tasks.add(task);
    }

    public int getPendingTasksCount() {
        return tasks.size();
    }

    public void tick() {
        tickCount++;
        List<TickTask> due = tasks.stream().filter(task -> task.tick() <= tickCount).toList();
        tasks.removeAll(due);
        due.forEach(task -> task.runnable().run());
    }
}
