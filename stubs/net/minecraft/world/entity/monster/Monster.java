// Plain stand-in for Minecraft's hostile mob base class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Monster extends LivingEntity {
    private final EntityType type;

    public Monster(EntityType type, Level level) {
        super(level);
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }
}
