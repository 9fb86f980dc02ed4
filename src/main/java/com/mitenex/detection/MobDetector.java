/*
 * Finds Monster entities near a point. It queries every Monster in the bounding box, then keeps
 * only those whose block position lies within the sphere, tagging each with its entity type's
 * description id.
 */
package com.mitenex.detection;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class MobDetector {
    private MobDetector() {
    }

    public static List<Detection> scan(Level level, BlockPos center, int radius) {
        List<Detection> results = new ArrayList<>();
        // The +1 on the upper corner lets the box cover the whole block at center+radius.
        AABB box = new AABB(
                center.getX() - radius, center.getY() - radius, center.getZ() - radius,
                center.getX() + radius + 1, center.getY() + radius + 1, center.getZ() + radius + 1);
        long radiusSq = (long) radius * radius;
        for (Monster mob : level.getEntitiesOfClass(Monster.class, box)) {
            // Using the entity's block position keeps distances in whole blocks, on the same scale
            // as the block scan.
            BlockPos mobPos = mob.blockPosition();
            int dx = mobPos.getX() - center.getX();
            int dy = mobPos.getY() - center.getY();
            int dz = mobPos.getZ() - center.getZ();
            long distSq = (long) dx * dx + (long) dy * dy + (long) dz * dz;
            if (distSq > radiusSq) continue;
            // The description id of the entity type serves as the sub-type label.
            String subType = mob.getType().getDescriptionId();
            results.add(new Detection(mobPos, DetectionType.HOSTILE_MOB, subType, distSq));
        }
        return results;
    }
}
