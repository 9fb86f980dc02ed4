// Plain stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;

    protected Entity(Level level) {
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }
}
