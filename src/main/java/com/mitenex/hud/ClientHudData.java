package com.mitenex.hud;

import java.util.Collections;
import java.util.List;

import net.minecraft.Util;

/**
 * Client-only holder of the most recently received pulse. The HUD layer reads
 * from this; the payload handler writes to it. All access goes through
 * static accessors so the network thread can hand data over safely.
 */
public final class ClientHudData {

    /** Dots fade out after this many milliseconds. */
    private static final long DISPLAY_DURATION_MS = 5000L;

    /**
     * Replaced wholesale on each update, never mutated in place, so readers on another thread see
     * either the old list or the new one.
     */
    private static volatile List<HudDot> dots = Collections.emptyList();
    private static volatile long receivedAtMs = 0L;

    private ClientHudData() {}

    public static void update(List<HudDot> newDots) {
        // Copied so later changes to the caller's list cannot reach the HUD; List.copyOf also
        // rejects null elements.
        dots = List.copyOf(newDots);
        receivedAtMs = Util.getMillis();
    }

    public static List<HudDot> dots() {
        return dots;
    }

    /** Returns 1.0 just after a pulse arrives, ramping to 0.0 over {@link #DISPLAY_DURATION_MS}. */
    public static float fade() {
        // Zero means no pulse has arrived yet; an empty pulse shows nothing and never fades.
        if (receivedAtMs == 0L || dots.isEmpty()) return 0f;
        long now = Util.getMillis();
        long elapsed = now - receivedAtMs;
        if (elapsed >= DISPLAY_DURATION_MS) return 0f;
        // Linear ramp, for example 1250 ms elapsed gives 1 - 1250/5000 = 0.75.
        return 1f - (elapsed / (float) DISPLAY_DURATION_MS);
    }

    public static boolean hasActivePulse() {
        return fade() > 0f;
    }
}
