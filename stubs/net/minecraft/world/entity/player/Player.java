// Plain stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    public final List<Component> receivedMessages = new ArrayList<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();

    protected Player(Level level) {
        super(level);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        // An empty hand gives null here, unlike Minecraft, which returns ItemStack.EMPTY.
        return hands.get(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void sendSystemMessage(Component message) {
        receivedMessages.add(message);
    }

    public Vec3 getEyePosition() {
        // Fixed 1.62 eye height; Minecraft's varies with pose.
        return position().add(new Vec3(0, 1.62, 0));
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
