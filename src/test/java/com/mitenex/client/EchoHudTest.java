/*
 * Tests the client side of a pulse. A server-side use delivers dots to ClientHudData, the client
 * player is moved to match, and the GUI layers are rendered into a 320 by 240 image that is
 * searched for each DetectionType's colour. ClientHudData and the Minecraft instance are shared
 * across tests, so each rendering test pulses afresh first. The codec test checks the payload's
 * byte size and its round trip.
 */
package com.mitenex.client;

import com.mitenex.detection.DetectionType;
import com.mitenex.example.EchoSenseExample;
import com.mitenex.hud.ClientHudData;
import com.mitenex.hud.HudDot;
import com.mitenex.network.EchoPulsePayload;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EchoHudTest {
    /**
     * Expected radar centre in a 320 by 240 image: x 270, y 190.
     */
    private static final int CENTRE_X = 320 - 12 - 38;
    private static final int CENTRE_Y = 240 - 12 - 38;

    @BeforeAll
    static void load() {
        EchoSenseExample.load();
    }

    private static void pulse(ServerPlayer player) {
        EchoSenseExample.use(player);
        // Needed after the use so that the radar is laid out around the player that pulsed.
        EchoSenseExample.followOnClient(player);
    }

    /** Positions of the pixels drawn in the type's colour, give or take the fade. */
    private static List<int[]> pixels(BufferedImage image, DetectionType type) {
        List<int[]> found = new ArrayList<>();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int rgb = image.getRGB(x, y);
                int near = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    // Each 8-bit channel must lie within 3 of the type's colour, and all three
                    // must match; for example, a channel of 0x80 in the colour accepts 0x7D to
                    // 0x83.
                    if (Math.abs((rgb >> shift & 0xFF) - (type.colour() >> shift & 0xFF)) <= 3) near++;
                }
                if (near == 3) found.add(new int[] {x, y});
            }
        }
        return found;
    }

    @Test
    void pulseArrivesAsDotsAndIsDrawnInTheRadar() {
        pulse(EchoSenseExample.buildWorld());
        // Seven dots, one per detection the pulse found in buildWorld.
        assertEquals(7, ClientHudData.dots().size());
        BufferedImage image = EchoSenseExample.renderHud(320, 240);
        // Every type must leave at least one pixel; the type's name is the failure message.
        for (DetectionType type : DetectionType.values()) assertFalse(pixels(image, type).isEmpty(), type.name());
    }

    @Test
    void codecGivesBackTheDotsAt29BytesEachAndUnknownTypesReadAsOre() {
        List<HudDot> dots = List.of(new HudDot(1.5, 64.5, -2.5, (byte) 1, 3.25f), new HudDot(0, 0, 0, (byte) 3, 0));
        ByteBuf wire = Unpooled.buffer();
        EchoPulsePayload.STREAM_CODEC.encode(wire, new EchoPulsePayload(dots));
        // Four bytes ahead of the dots plus 29 per dot: 4 + 58 = 62.
        assertEquals(4 + 2 * 29, wire.readableBytes());
        assertEquals(dots, EchoPulsePayload.STREAM_CODEC.decode(wire).dots());
        // Byte -1 matches no type, yet type() gives ORE instead of throwing.
        assertEquals(DetectionType.ORE, new HudDot(0, 0, 0, (byte) -1, 0).type());
    }

    @Test
    void facingNorthAnOreEastIsRightAndASpawnerNorthIsAbove() {
        ServerLevel level = new ServerLevel();
        // Facing north from (0.5, 64, 0.5), an ore 10 blocks east must be more than 5 pixels right
        // of centre and within a row of it. A spawner 10 blocks north must sit above centre, in
        // its column.
        level.setBlockAndUpdate(new BlockPos(10, 64, 0), Blocks.COAL_ORE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(0, 64, -10), Blocks.SPAWNER.defaultBlockState());
        pulse(EchoSenseExample.playerWithWand(level));
        BufferedImage image = EchoSenseExample.renderHud(320, 240);
        assertTrue(pixels(image, DetectionType.ORE).stream().allMatch(p -> p[0] > CENTRE_X + 5 && Math.abs(p[1] - CENTRE_Y) <= 1));
        assertTrue(pixels(image, DetectionType.SPAWNER).stream().allMatch(p -> p[1] < CENTRE_Y - 5 && Math.abs(p[0] - CENTRE_X) <= 1));
    }

    @Test
    void nothingIsDrawnForAnEmptyPulseOrWithTheGuiHidden() {
        pulse(EchoSenseExample.playerWithWand(new ServerLevel()));
        // An empty world detects nothing, so the centre keeps the background colour.
        assertEquals(0xFF202020, EchoSenseExample.renderHud(320, 240).getRGB(CENTRE_X, CENTRE_Y));
        pulse(EchoSenseExample.buildWorld());
        // hideGui lives on the shared client, so it is switched back right after; otherwise later
        // renders would draw nothing.
        Minecraft.getInstance().options.hideGui = true;
        assertEquals(0xFF202020, EchoSenseExample.renderHud(320, 240).getRGB(CENTRE_X, CENTRE_Y));
        Minecraft.getInstance().options.hideGui = false;
    }
}
