// Plain stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

public class GuiGraphics {
    private final BufferedImage image;

    public GuiGraphics(BufferedImage image) {
        this.image = image;
    }

    /**
     * Gives the image's pixel size, whereas Minecraft returns the window's scaled GUI size.
     */
    public int guiWidth() {
        return image.getWidth();
    }

    public int guiHeight() {
        return image.getHeight();
    }

    /**
     * Writes straight into the image and ignores any pose transform. A rectangle given with min
     * past max draws nothing here, whereas Minecraft's fill swaps the corners and draws it.
     */
    public void fill(int minX, int minY, int maxX, int maxY, int colour) {
        float alpha = (colour >>> 24) / 255f;
        for (int x = Math.max(0, minX); x < Math.min(maxX, guiWidth()); x++) {
            for (int y = Math.max(0, minY); y < Math.min(maxY, guiHeight()); y++) {
                int under = image.getRGB(x, y);
                int blended = 0xFF000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    int channel = Math.round((colour >> shift & 0xFF) * alpha + (under >> shift & 0xFF) * (1 - alpha));
                    blended |= channel << shift;
                }
                image.setRGB(x, y, blended);
            }
        }
    }
}
