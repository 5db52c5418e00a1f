// Stand-in for Minecraft, not served here.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Zombie;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>();
}
