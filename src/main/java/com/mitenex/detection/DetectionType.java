/*
 * Categories of scan hits. Each one carries a 0xRRGGBB colour and a short key that is used to
 * build its translation key.
 */
package com.mitenex.detection;

public enum DetectionType {
    ORE(0xFFD93D, "ore"),
    SPAWNER(0xC04CFF, "spawner"),
    STRUCTURE(0x4DD0E1, "structure"),
    HOSTILE_MOB(0xFF5252, "hostile_mob");

    private final int colour;
    private final String key;

    DetectionType(int colour, String key) {
        this.colour = colour;
        this.key = key;
    }

    public int colour() {
        return colour;
    }

    /**
     * Builds the key as a prefix plus the key, for example mitenex.detection.type.ore.
     */
    public String translationKey() {
        return "mitenex.detection.type." + key;
    }

    /**
     * Splits the packed colour into 0 to 1 channels; for ORE, 0xFFD93D gives red 1.0, green
     * 217/255 ≈ 0.851 and blue 61/255 ≈ 0.239.
     */
    public float red() {
        return ((colour >> 16) & 0xFF) / 255.0f;
    }

    public float green() {
        return ((colour >> 8) & 0xFF) / 255.0f;
    }

    public float blue() {
        return (colour & 0xFF) / 255.0f;
    }
}
