/*
 * Draws a small top-down radar in the bottom-right corner while ClientHudData reports an active
 * pulse. Each frame it reads the fade factor and dot list from ClientHudData, draws a dotted ring,
 * a centre cross and a forward tick, and then rotates each dot's world offset into the player's
 * facing frame so that up on the radar is the direction the player looks. Every alpha is scaled by
 * the fade factor.
 */
package com.mitenex.client;

import com.mitenex.MiteNex;
import com.mitenex.hud.ClientHudData;
import com.mitenex.hud.HudDot;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;

public final class EchoHudLayer implements LayeredDraw.Layer {

    private static final int RADIUS = 38;
    private static final int MARGIN = 12;

    private static final int RING_SEGMENTS = 48;
    private static final int DOT_HALF = 1;

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        // Nothing is drawn without an active pulse, without a local player, or while the GUI is
        // hidden.
        if (!ClientHudData.hasActivePulse()) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;
        if (mc.options.hideGui) return;

        float fade = ClientHudData.fade();
        if (fade <= 0f) return;

        int screenW = guiGraphics.guiWidth();
        int screenH = guiGraphics.guiHeight();
        // Centre the ring so its edge sits MARGIN pixels from the right and bottom edges of the
        // screen.
        int cx = screenW - MARGIN - RADIUS;
        int cy = screenH - MARGIN - RADIUS;

        // Alpha is the fade-scaled fraction of 128, so with fade 1.0 the ring is half-transparent
        // white in ARGB form, and & 0xFF keeps it inside the alpha byte.
        int ringAlpha = (int) (128 * fade) & 0xFF;
        int ringColour = (ringAlpha << 24) | 0x00FFFFFF;
        for (int i = 0; i < RING_SEGMENTS; i++) {
            // Angles start at the top and run clockwise; y uses minus cos because screen y grows
            // downward. 48 segments place one pixel every 7.5 degrees.
            double a = (2.0 * Math.PI * i) / RING_SEGMENTS;
            int px = cx + (int) Math.round(RADIUS * Math.sin(a));
            int py = cy - (int) Math.round(RADIUS * Math.cos(a));
            guiGraphics.fill(px, py, px + 1, py + 1, ringColour);
        }

        int crossAlpha = (int) (192 * fade) & 0xFF;
        int crossColour = (crossAlpha << 24) | 0x00FFFFFF;
        guiGraphics.fill(cx - 1, cy, cx + 2, cy + 1, crossColour);
        guiGraphics.fill(cx, cy - 1, cx + 1, cy + 2, crossColour);

        int forwardAlpha = (int) (160 * fade) & 0xFF;
        int forwardColour = (forwardAlpha << 24) | 0x00FFFFFF;
        // A 3-pixel tick just outside the top of the ring marks the player's facing direction,
        // which is always up on this radar.
        guiGraphics.fill(cx, cy - RADIUS - 3, cx + 1, cy - RADIUS, forwardColour);

        double rad = Math.toRadians(player.getYRot());
        double cosY = Math.cos(rad);
        double sinY = Math.sin(rad);
        double playerX = player.getX();
        double playerZ = player.getZ();

        for (HudDot dot : ClientHudData.dots()) {
            double dxw = dot.x() - playerX;
            double dzw = dot.z() - playerZ;
            // rotate the world offset into the player's facing frame
            double forward = -dxw * sinY + dzw * cosY;
            // Example: with yaw 0 (facing +Z), a dot 10 blocks along +X gives forward 0 and right
            // -10, so atan2 returns -90 degrees and the dot is drawn to the left of the centre.
            double right = -dxw * cosY - dzw * sinY;

            double angle = Math.atan2(right, forward);
            // Distance is clamped to the pulse radius and mapped into 15 to 95 percent of RADIUS,
            // so dots stay inside the ring; at 16 blocks, distNorm is 0.5 and r is 38 × 0.55 =
            // 20.9 pixels.
            double distNorm = Math.min(1.0, dot.distance() / MiteNex.DEFAULT_PULSE_RADIUS);
            double r = RADIUS * (0.15 + 0.80 * distNorm);

            int dx = cx + (int) Math.round(r * Math.sin(angle));
            int dy = cy - (int) Math.round(r * Math.cos(angle));

            int alpha = (int) (255 * fade) & 0xFF;
            // Only the low 24 colour bits of the dot type are kept, and the fade-scaled alpha
            // replaces the top byte.
            int colour = (alpha << 24) | (dot.type().colour() & 0x00FFFFFF);
            guiGraphics.fill(dx - DOT_HALF, dy - DOT_HALF, dx + DOT_HALF + 1, dy + DOT_HALF + 1, colour);
        }
    }
}
