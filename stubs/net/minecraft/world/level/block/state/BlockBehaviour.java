// Stand-in for Minecraft, not served here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /**
     * soundType and isValidSpawn start null here; Minecraft starts them with stone sound and a
     * default spawn check.
     */
    public static class Properties {
        public float destroyTime;
        public float explosionResistance;
        public SoundType soundType;
        public StateArgumentPredicate<EntityType<?>> isValidSpawn;

        public static Properties of() {
            return new Properties();
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> isValidSpawn) {
            this.isValidSpawn = isValidSpawn;
            return this;
        }
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, ServerLevel level, BlockPos pos, A value);
    }
}
