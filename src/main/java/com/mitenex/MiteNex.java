/*
 * Mod entry point: the loader builds this class with the mod event bus, and the constructor hands
 * that bus first to ModRegistry and then to ModLootModifiers, logging before and after. The static
 * constants are shared limits read elsewhere, such as by the scanner and the HUD.
 */
package com.mitenex;

import com.mitenex.registry.ModLootModifiers;
import com.mitenex.registry.ModRegistry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MiteNex.MOD_ID)
public class MiteNex {
    public static final String MOD_ID = "mitenex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * EchoHudLayer divides dot distances by this to place dots on the radar, so changing it also
     * rescales the HUD.
     */
    public static final int DEFAULT_PULSE_RADIUS = 32;
    public static final int DEFAULT_COOLDOWN_TICKS = 100;
    public static final int DEFAULT_WAND_DURABILITY = 64;
    /**
     * EchoScanner.scanAll keeps at most this many detections, nearest first.
     */
    public static final int MAX_DETECTIONS_PER_PULSE = 50;

    public MiteNex(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Echo Sense is initializing...");
        ModRegistry.register(modEventBus);
        ModLootModifiers.register(modEventBus);
        LOGGER.info("Echo Sense initialized successfully!");
    }
}
