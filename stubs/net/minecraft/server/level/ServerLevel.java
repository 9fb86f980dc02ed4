// Plain stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<SentParticles> sentParticles = new ArrayList<>();

    public record SentParticles(DustParticleOptions options, double x, double y, double z, int count) {
    }

    public ServerLevel() {
        super(false);
    }

    public void sendParticles(ServerPlayer player, DustParticleOptions options, boolean longDistance,
                                 double x, double y, double z, int count,
                                 double xDist, double yDist, double zDist, double speed) {
        // This only records the call; Minecraft sends that player a particle packet with spread
        // and speed.
        sentParticles.add(new SentParticles(options, x, y, z, count));
    }
}
