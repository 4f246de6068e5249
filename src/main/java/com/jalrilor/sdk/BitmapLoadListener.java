/*
 * Receives a decoded bitmap together with its decode options, and a finished DecodedImage.
 */
package com.jalrilor.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public interface BitmapLoadListener {
    void onBitmapDecoded(Bitmap bitmap, BitmapFactory.Options options);
    void onImageReady(DecodedImage image);
}
