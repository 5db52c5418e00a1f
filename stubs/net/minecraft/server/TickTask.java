// Stand-in for Minecraft, not served here.
package net.minecraft.server;

public record TickTask(int tick, Runnable runnable) {
}
