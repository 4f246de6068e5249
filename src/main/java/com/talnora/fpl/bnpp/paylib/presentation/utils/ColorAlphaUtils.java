package com.talnora.fpl.bnpp.paylib.presentation.utils;

/**
 * Utils class that manages color alpha.
 */
public final class ColorAlphaUtils {

    /**
     * Set an alpha on a color
     *
     * @param color The color to set the alpha level
     * @param alpha The alpha level from 0 to 255
     * @return The color with the alpha value
     */
    public static int withAlpha(final int color, final int alpha) {
        // Keeps the RGB bits and replaces the top byte. Example: withAlpha(0xFF112233, 0x80) gives
        // 0x80112233. Alpha above 255 spills out of the int.
        return (color & 0xFFFFFF) | (alpha << 24);
    }
}
