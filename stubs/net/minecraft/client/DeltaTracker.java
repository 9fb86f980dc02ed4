// Plain stand-in for Minecraft's frame timing.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
