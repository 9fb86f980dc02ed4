/*
 * Handles right-click use of the wand item. After a cooldown check, the server side starts the
 * cooldown and plays two sounds. It then scans for detections around the player's block position
 * and spends one durability point unless the player has the instabuild ability. For a server
 * player, the same detection list feeds the particle display, a pulse payload of HUD dots sent to
 * that player, and echo sounds. sendSummary then turns the list and the measured scan time into
 * chat lines grouped by detection type.
 */
package com.mitenex.item;

import com.mitenex.MiteNex;
import com.mitenex.detection.Detection;
import com.mitenex.detection.DetectionType;
import com.mitenex.detection.EchoScanner;
import com.mitenex.hud.HudDot;
import com.mitenex.network.EchoPulsePayload;
import com.mitenex.sound.EchoEchoSound;
import com.mitenex.visual.EchoVisualizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Echo Sense Wand — right-click to pulse-scan a 32-block radius around the player.
 *
 * <p>Server-side: computes the detection list, shows particles, plays a
 * shrieker/clicking sound burst, sends the HUD pulse to the player, and
 * chat-prints a summary.
 * <p>Client-side: does nothing beyond reporting success.
 */
public class MiteNexWandItem extends Item {

    public MiteNexWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Anti-spam gate: 100-tick (5 second) cooldown on the Echo Sense Wand.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.fail(stack);
        }

        // The client returns success without scanning, so cooldown, sounds, scanning, damage and
        // messages only come from the server's call of this method.
        if (level.isClientSide()) {
            return InteractionResultHolder.success(stack);
        }

        // Lock in the cooldown before any further work.
        player.getCooldowns().addCooldown(this, MiteNex.DEFAULT_COOLDOWN_TICKS);

        // Audio cue: shrieker shriek + sculk clicking.
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.PLAYERS, 0.6f, 1.4f);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.SCULK_CLICKING, SoundSource.PLAYERS, 0.8f, 0.9f);

        // Only the scan itself is timed: the nanoTime difference divided by 1,000,000 gives whole
        // milliseconds, truncated, so 73,400,000 ns becomes 73 ms.
        long start = System.nanoTime();
        List<Detection> detections = EchoScanner.scanAll(level, player.blockPosition(), MiteNex.DEFAULT_PULSE_RADIUS);
        long elapsedMs = (System.nanoTime() - start) / 1_000_000L;

        // Players with instabuild use the wand without wear, and every other pulse costs one
        // durability point, which can break the stack.
        if (!player.getAbilities().instabuild) {
            stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
        }

        // Particles, the HUD payload and echo sounds need a ServerPlayer, while the chat summary
        // below is sent for any player.
        if (player instanceof ServerPlayer serverPlayer) {
            // Particle visualisation
            EchoVisualizer.show(serverPlayer, detections);

            // Client HUD pulse — sent as a custom payload.
            List<HudDot> hudDots = new ArrayList<>(detections.size());
            // Each detection becomes a HudDot centred in its block, keeping the list's order.
            for (Detection d : detections) hudDots.add(HudDot.from(d));
            PacketDistributor.sendToPlayer(serverPlayer, new EchoPulsePayload(hudDots));

            // Echo audio for the detections
            EchoEchoSound.playEchoes(serverPlayer.serverLevel(), serverPlayer, detections);
        }

        // The summary is sent even when nothing was found, in which case it is the single
        // empty-result message.
        sendSummary(player, detections, elapsedMs);
        return InteractionResultHolder.success(stack);
    }

    /**
     * Sends a bold header with the total count, then one coloured line per type that has
     * detections, then an optional timing line.
     */
    private void sendSummary(Player player, List<Detection> detections, long elapsedMs) {
        if (detections.isEmpty()) {
            player.sendSystemMessage(Component.translatable("mitenex.pulse.empty")
                    .withStyle(ChatFormatting.GRAY));
            return;
        }

        // EnumMap tallies detections per type: merge stores 1 for a type's first detection and
        // adds 1 for each repeat, so three ORE detections give ORE=3.
        Map<DetectionType, Integer> countByType = new EnumMap<>(DetectionType.class);
        for (Detection d : detections) {
            countByType.merge(d.type(), 1, Integer::sum);
        }

        Component summary = Component.translatable("mitenex.pulse.summary", detections.size())
                .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD);
        player.sendSystemMessage(summary);

        // Walking DetectionType.values() instead of the map prints types in declaration order, and
        // types with no count are skipped.
        for (DetectionType type : DetectionType.values()) {
            Integer count = countByType.get(type);
            if (count == null || count == 0) continue;
            Component line = Component.translatable("mitenex.pulse.summary.type", count,
                            Component.translatable(type.translationKey()))
                    .withStyle(s -> s.withColor(type.colour()));
            player.sendSystemMessage(line);
        }

        // The timing line appears only for scans over 50 ms, so a 50 ms scan prints nothing and a
        // 51 ms scan prints it.
        if (elapsedMs > 50L) {
            player.sendSystemMessage(Component.translatable("mitenex.pulse.timing", elapsedMs)
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                 List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Three lines, each translatable + styled.
        tooltipComponents.add(Component.translatable("mitenex.wand.tooltip1")
                .withStyle(ChatFormatting.GRAY));
        tooltipComponents.add(Component.translatable("mitenex.wand.tooltip2")
                .withStyle(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.translatable("mitenex.wand.tooltip3")
                .withStyle(ChatFormatting.DARK_GRAY));
    }
}
