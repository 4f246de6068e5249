/*
 * Delivers a fetched check image as a Bitmap or an error code; it does not extend BaseCallback and
 * defines network and API codes itself.
 */
package com.jalrilor.sdk.interfaces;

import android.graphics.Bitmap;

public interface GetCheckImageCallback {
    int ERROR_NETWORK = 1;
    int ERROR_API = 2;

    int GET_CHECK_IMAGE_OUT_OF_MEMORY = 10;
    int GET_CHECK_IMAGE_IO_EXCEPTION = 11;

    void onGetCheckImageSuccess(Bitmap image);
    void onGetCheckImageError(@GetCheckImageErrorCode int error);
}
