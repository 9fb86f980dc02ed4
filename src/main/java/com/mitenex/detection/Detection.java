/*
 * Holds one scan hit: a block position, a category, a sub-type label and a squared distance, with
 * distance() returning its square root.
 */
package com.mitenex.detection;

import net.minecraft.core.BlockPos;

public record Detection(
        BlockPos pos,
        DetectionType type,
        String subType,
        double distanceSq
) {
    public double distance() {
        return Math.sqrt(distanceSq);
    }
}
