/*
 * Drives the wand through Item.use. A server-side pulse sends a chat summary, spends one
 * durability point unless the player has instabuild set, plays echo sounds, sends particles and
 * starts a 100-tick cooldown. A client-side use only returns SUCCESS. EchoEchoSound and
 * EchoVisualizer are also fed hand-made detections to pin the echo volumes and the tracer limit.
 */
package com.mitenex.item;

import com.mitenex.detection.Detection;
import com.mitenex.detection.DetectionType;
import com.mitenex.example.EchoSenseExample;
import com.mitenex.sound.EchoEchoSound;
import com.mitenex.visual.EchoVisualizer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WandPulseTest {
    @BeforeAll
    static void load() {
        EchoSenseExample.load();
    }

    /**
     * Ticks the cooldown first and then uses, so a tick count of 0 gives a plain use.
     */
    private static InteractionResult useAfter(int ticks, ServerPlayer player) {
        for (int i = 0; i < ticks; i++) player.getCooldowns().tick();
        return EchoSenseExample.use(player);
    }

    private static void stone(Level level, int x, int y, int z) {
        level.setBlockAndUpdate(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState());
    }

    @Test
    void pulseReportsEveryTypeSpendsDurabilityAndCoolsDown() {
        ServerPlayer player = EchoSenseExample.buildWorld();
        ItemStack wand = player.getItemInHand(InteractionHand.MAIN_HAND);
        assertEquals(InteractionResult.SUCCESS, EchoSenseExample.use(player));
        // A sixth, timing line follows only when the scan took over 50 ms.
        assertEquals(List.of("Echo pulse: 7 detections", "- Ore: 3", "- Spawner: 2", "- Structure: 1", "- Hostile mob: 1"),
                player.receivedMessages.stream().map(Component::getString).toList().subList(0, 5));
        // Index 2, the Spawner count, is coloured in that type's own colour.
        assertEquals(DetectionType.SPAWNER.colour(), player.receivedMessages.get(2).getStyle().color());
        assertEquals(1, wand.getDamageValue());
        assertEquals(2 + 4, player.serverLevel().playedSounds.size());
        // One particle send per detection (7), plus six tracer sends for each, since all seven
        // fall within the first ten.
        assertEquals(7 + 7 * 6, player.serverLevel().sentParticles.size());
        // 99 ticks after the pulse, the use is still refused; the hundredth tick frees it.
        assertEquals(InteractionResult.FAIL, useAfter(99, player));
        assertEquals(InteractionResult.SUCCESS, useAfter(1, player));

        List<Component> tooltip = new ArrayList<>();
        wand.getItem().appendHoverText(wand, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        // Three tooltip lines, of which only the first one's text is checked.
        assertEquals(3, tooltip.size());
        assertEquals("Right-click to send an echo pulse.", tooltip.get(0).getString());
    }

    @Test
    void creativeSpendsNoDurabilityAndTheWandBreaksAfter64Pulses() {
        ServerPlayer player = EchoSenseExample.playerWithWand(new ServerLevel());
        ItemStack wand = player.getItemInHand(InteractionHand.MAIN_HAND);
        // With instabuild set, the pulse leaves the damage at 0.
        player.getAbilities().instabuild = true;
        EchoSenseExample.use(player);
        assertEquals(0, wand.getDamageValue());
        player.getAbilities().instabuild = false;
        // Starting undamaged, 64 survival pulses are made, each after a full cooldown. The stack
        // survives 63 of them and is empty after the 64th, matching max damage 64.
        for (int pulse = 1; pulse <= 64; pulse++) {
            useAfter(100, player);
            assertEquals(pulse == 64, wand.isEmpty());
        }
    }

    @Test
    void emptyPulseSaysSoInGrey() {
        ServerPlayer player = EchoSenseExample.playerWithWand(new ServerLevel());
        EchoSenseExample.use(player);
        assertEquals("The echo returns empty.", player.receivedMessages.get(0).getString());
        assertEquals(ChatFormatting.GRAY.getColor(), player.receivedMessages.get(0).getStyle().color());
        // An empty pulse sends only this one line, with no per-type counts.
        assertEquals(1, player.receivedMessages.size());
    }

    @Test
    void echoOfNearestPerTypeFallsWithDistanceAndSolidBlocksToItsFloor() {
        ServerLevel level = new ServerLevel();
        stone(level, 4, 65, 0);
        // A stone wall at x 0, z 0 to -7, y 63 to 66, lies between the player and the zombie at z
        // -8.
        for (int z = 0; z >= -7; z--) {
            for (int y = 63; y <= 66; y++) stone(level, 0, y, z);
        }
        EchoEchoSound.playEchoes(level, EchoSenseExample.playerWithWand(level), List.of(
                new Detection(new BlockPos(0, 64, 16), DetectionType.ORE, "coal", 256),
                new Detection(new BlockPos(0, 64, 8), DetectionType.ORE, "coal", 64),
                new Detection(new BlockPos(8, 64, 0), DetectionType.SPAWNER, "spawner", 64),
                new Detection(new BlockPos(0, 64, -8), DetectionType.HOSTILE_MOB, "zombie", 64)));
        List<Level.PlayedSound> sounds = level.playedSounds;
        // Four detections but three sounds: only the nearest of each type echoes, so the ore at
        // 256 squared is silent.
        assertEquals(3, sounds.size());
        // The ore at squared distance 64 plays at 0.3375 from its block centre, hence z 8.5.
        assertEquals(0.3375f, sounds.get(0).volume(), 1e-6);
        assertEquals(8.5, sounds.get(0).z());
        // The spawner is just as far away, but with the stone at (4,65,0) near its path it comes
        // out at 0.88 of that volume.
        assertEquals(0.3375f * 0.88f, sounds.get(1).volume(), 1e-6);
        // The walled-off zombie drops to the 0.05 floor.
        assertEquals(0.05f, sounds.get(2).volume(), 1e-6);
    }

    @Test
    void tracersGoToTheFirstTenDetectionsOnly() {
        ServerLevel level = new ServerLevel();
        List<Detection> detections = new ArrayList<>();
        for (int x = 1; x <= 12; x++) detections.add(new Detection(new BlockPos(x, 64, 0), DetectionType.ORE, "coal", x * x));
        EchoVisualizer.show(EchoSenseExample.playerWithWand(level), detections);
        // One send per detection (12), plus six for each of the first ten only: 12 + 60 = 72.
        assertEquals(12 + 10 * 6, level.sentParticles.size());
    }

    @Test
    void clientSideOnlySucceeds() {
        Level level = new Level(true);
        LocalPlayer player = new LocalPlayer(level);
        // The registered wand stack is taken from a throwaway server player.
        ItemStack wand = EchoSenseExample.playerWithWand(new ServerLevel()).getItemInHand(InteractionHand.MAIN_HAND);
        player.setItemInHand(InteractionHand.MAIN_HAND, wand);
        // On a client level, use still answers SUCCESS but starts no cooldown, sends no message
        // and plays no sound.
        assertEquals(InteractionResult.SUCCESS, wand.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult());
        assertTrue(!player.getCooldowns().isOnCooldown(wand.getItem()) && player.receivedMessages.isEmpty());
        assertTrue(level.playedSounds.isEmpty());
    }
}
