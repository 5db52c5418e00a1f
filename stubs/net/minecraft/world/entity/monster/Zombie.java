// Stand-in for Minecraft, not served here.
package net.minecraft.world.entity.monster;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Zombie extends Entity {
    private boolean silent;
    private boolean noAi;
    private Component customName;
    private boolean customNameVisible;

    /**
     * The type argument is ignored.
     */
    public Zombie(EntityType<Zombie> type, ServerLevel level) {
        super(level);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }

    public void setCustomName(Component customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    /**
     * Minecraft's entity text shows class, name, id, level and position instead.
     */
    @Override
    public String toString() {
        return "zombie" + (customName == null ? "" : " " + customName.getString())
                + (silent ? ", silent" : "") + (noAi ? ", no AI" : "") + (customNameVisible ? ", name shown" : "");
    }
}
