// Stand-in for the Nokia UI API's DirectGraphics, which no registry serves: flipped and
// quarter-turned images through MIDP 2.0 drawRegion, and polygons filled in an ARGB colour.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectGraphics {

    public static final int FLIP_HORIZONTAL = 0x2000;
    public static final int FLIP_VERTICAL = 0x4000;
    // Turns are counter-clockwise, in degrees.
    public static final int ROTATE_90 = 90;
    public static final int ROTATE_180 = 180;
    public static final int ROTATE_270 = 270;

    private final Graphics g;

    DirectGraphics(Graphics g) {
        this.g = g;
    }

    public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform(manipulation), x, y, anchor);
    }

    /** The flip is applied first, then the counter-clockwise turn. */
    private static int transform(int manipulation) {
        boolean mirror = (manipulation & FLIP_HORIZONTAL) != 0;
        int turn = manipulation & 0x1FFF;
        if ((manipulation & FLIP_VERTICAL) != 0) {
            // a vertical flip is a horizontal flip and a half turn
            mirror = !mirror;
            turn += 180;
        }
        switch (turn % 360) {
            case 90: return mirror ? Sprite.TRANS_MIRROR_ROT90 : Sprite.TRANS_ROT270;
            case 180: return mirror ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_ROT180;
            case 270: return mirror ? Sprite.TRANS_MIRROR_ROT270 : Sprite.TRANS_ROT90;
            default: return mirror ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE;
        }
    }

    /** Fills the polygon (even-odd rule) in argbColor, blended by its alpha. */
    public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor) {
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        for (int i = 0; i < nPoints; i++) {
            minX = Math.min(minX, xPoints[xOffset + i]);
            maxX = Math.max(maxX, xPoints[xOffset + i]);
            minY = Math.min(minY, yPoints[yOffset + i]);
            maxY = Math.max(maxY, yPoints[yOffset + i]);
        }
        int w = maxX - minX, h = maxY - minY;
        if (w <= 0 || h <= 0) {
            return;
        }
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            double py = minY + y + 0.5;
            for (int x = 0; x < w; x++) {
                double px = minX + x + 0.5;
                boolean inside = false;
                for (int i = 0, j = nPoints - 1; i < nPoints; j = i++) {
                    double xi = xPoints[xOffset + i], yi = yPoints[yOffset + i];
                    double xj = xPoints[xOffset + j], yj = yPoints[yOffset + j];
                    if ((yi > py) != (yj > py) && px < (xj - xi) * (py - yi) / (yj - yi) + xi) {
                        inside = !inside;
                    }
                }
                if (inside) {
                    rgb[y * w + x] = argbColor;
                }
            }
        }
        g.drawRGB(rgb, 0, w, minX, minY, w, h, true);
    }
}
