// Plain stand-in for Minecraft's Structure; its id comes from the level's structure registry.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
