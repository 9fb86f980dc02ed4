// Plain stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public class EntityType {
    public static final EntityType ZOMBIE = new EntityType(ResourceLocation.fromNamespaceAndPath("minecraft", "zombie"));

    private final ResourceLocation id;

    public EntityType(ResourceLocation id) {
        this.id = id;
    }

    public String getDescriptionId() {
        return "entity." + id.namespace() + "." + id.getPath();
    }
}
