// Stand-in for Minecraft, not served here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Six blocks only, all with default properties, unlike Minecraft.
 */
public class Blocks {
    public static final Block AIR = of("air");
    public static final Block DIRT = of("dirt");
    public static final Block SANDSTONE = of("sandstone");
    public static final Block STONE_BRICKS = of("stone_bricks");
    public static final Block OAK_SIGN = of("oak_sign");
    public static final Block RED_BED = of("red_bed");

    private static Block of(String name) {
        Block block = new Block(BlockBehaviour.Properties.of());
        block.name = "minecraft:" + name;
        return block;
    }
}
