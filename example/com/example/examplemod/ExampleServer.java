// Forge's and the server's part, since neither runs here: loads ExampleMod, starts players, runs typed commands.
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Every instance has its own server, level and dispatcher, but the static block runs once per
 * class load, so all instances share the mod's registry objects.
 */
public class ExampleServer {
    static {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new ExampleMod(context);
        // Posts one RegisterEvent per registry on the mod bus, in the order sounds, blocks, items,
        // so the mod's objects exist before any command runs.
        for (ResourceLocation registry : List.of(Registries.SOUND_EVENT, ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS)) {
            context.getModEventBus().post(new RegisterEvent(registry));
        }
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = new ServerLevel(server);
    final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    ExampleServer(String... players) {
        for (int i = 0; i < players.length; i++) {
            // Player i gets x 10i + 0.5 and yaw 90i: the first stands at 0.5 facing south, the
            // second at 10.5 facing west.
            server.getPlayerList().players.add(new ServerPlayer(level, players[i], 10 * i + 0.5, 64, 0.5, 90 * i, 0));
            MinecraftServer.log(players[i] + " joined at " + (10 * i + 0.5) + " 64 0.5 facing " + 90 * i);
        }
        // Commands arrive through the global Forge bus; before this post the dispatcher knows
        // none.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /** "NAME /command args" runs as player NAME, "/command args" as the console. */
    void run(String line) {
        int slash = line.indexOf('/');
        // The name is the text before the first slash: "Steve /sh Alex" gives Steve and "/die"
        // gives no name; with no slash, Math.max stops the end at 0.
        String name = line.substring(0, Math.max(slash, 0)).trim();
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        try {
            // A missing slash, or a name that matches no online player, is refused instead of
            // being run as the console.
            if (slash < 0 || !name.isEmpty() && player == null) {
                System.out.println("Expected [NAME] /command [args], NAME online");
            } else {
                dispatcher.execute(line.substring(slash + 1), new CommandSourceStack(server, player));
            }
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }

    /** Ticks 20 times a second, until 3 seconds after the last line. */
    public static void main(String[] args) throws InterruptedException {
        ExampleServer host = new ExampleServer(args);
        host.server.getPlayerList().ops.addAll(List.of(System.getProperty("ops", "").split(",")));
        Queue<String> lines = new ConcurrentLinkedQueue<>();
        Thread reader = new Thread(() -> {
            // Blank lines are dropped, so the empty string queued once stdin closes can only mean
            // end of input.
            new BufferedReader(new InputStreamReader(System.in)).lines().filter(line -> !line.isBlank()).forEach(lines::add);
            lines.add("");
        });
        // A daemon, so a reader still blocked on stdin cannot keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        boolean reading = true;
        // One pass per 50 ms sleep, about 20 a second; the 60 passes are counted only after input
        // ends, which leaves queued tasks about 3 seconds.
        for (int ticksLeft = 60; ticksLeft > 0; Thread.sleep(50)) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.isEmpty()) {
                    reading = false;
                } else {
                    host.run(line);
                }
            }
            host.server.tick();
            if (!reading) {
                ticksLeft--;
            }
        }
    }
}
