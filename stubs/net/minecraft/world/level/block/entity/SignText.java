// Stand-in for Minecraft, not served here.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;

public record SignText(Component[] messages, Component[] filteredMessages, DyeColor color, boolean hasGlowingText) {
}
