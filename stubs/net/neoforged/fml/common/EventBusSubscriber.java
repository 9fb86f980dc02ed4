// Plain stand-in for NeoForge's EventBusSubscriber annotation.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

/**
 * Lacks NeoForge's runtime retention.
 */
public @interface EventBusSubscriber {
    String modid();

    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
