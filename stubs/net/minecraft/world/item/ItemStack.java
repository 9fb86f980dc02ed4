// Plain stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    private final Item item;
    private int count = 1;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public int getMaxStackSize() {
        return item.maxStackSize;
    }

    public int getMaxDamage() {
        return item.maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Damage applies even to creative players and ignores Unbreaking, which Minecraft both
        // honour.
        if (isEmpty() || getMaxDamage() <= 0) return;
        damage += amount;
        if (damage >= getMaxDamage()) {
            count--;
            damage = 0;
        }
    }
}
