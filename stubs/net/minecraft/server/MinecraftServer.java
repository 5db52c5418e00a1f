// Stand-in for Minecraft, not served here.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer implements Executor {
    private final PlayerList playerList = new PlayerList();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** What a player or an admin would notice, one line each, like a server log. */
    public static void log(String line) {
        System.out.println("[Server] " + line.replace("\n", "\\n"));
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Each tick here has the spare time to run every queued task. */
    public void tick() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
        }
    }
}
