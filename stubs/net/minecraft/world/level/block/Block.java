// Stand-in for Minecraft, not served here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    private final BlockState defaultState = new BlockState(this);
    String name;

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /**
     * Just the id, such as minecraft:dirt; Minecraft prints Block{minecraft:dirt}.
     */
    @Override
    public String toString() {
        return name;
    }
}
