package com.jalrilor.sdk;

import android.graphics.Bitmap;

/**
 * How check images are loaded: the largest download accepted, in KB (unless ignoreSize), the
 * format they are kept in and the size they are scaled down to.
 */
public final class ImageConfig {

    public enum Size {
        SMALL(512),
        MEDIUM(1024),
        LARGE(2048);

        // Longest side in pixels
        public final int maxSide;

        Size(int maxSide) {
            this.maxSide = maxSide;
        }
    }

    public final int maxSizeKb;
    public final Bitmap.CompressFormat format;
    public Size size = Size.MEDIUM;
    public boolean ignoreSize;

    public ImageConfig(int maxSizeKb, Bitmap.CompressFormat format) {
        this.maxSizeKb = maxSizeKb;
        this.format = format;
    }
}
