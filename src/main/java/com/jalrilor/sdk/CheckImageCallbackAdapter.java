/*
 * Adapts bitmap loading events to a GetCheckImageCallback. A decoded bitmap is passed on as
 * success. A DecodedImage error is logged and its code is translated into the callback's error
 * number. A null callback silently drops both events.
 */
package com.jalrilor.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalrilor.sdk.interfaces.GetCheckImageCallback;

public final class CheckImageCallbackAdapter implements  BitmapLoadListener {
    public final GetCheckImageCallback callback;

    public CheckImageCallbackAdapter(GetCheckImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onBitmapDecoded(Bitmap bitmap, BitmapFactory.Options options) {
        if (callback != null) {
            callback.onGetCheckImageSuccess(bitmap);
        }
    }

    @Override
    public final void onImageReady(final DecodedImage errorMsg) {
        errorMsg.printStackTrace();
        int error = 1;
        // Mapping: codes 1 and 6 give 2, codes 2 and 4 give 11, code 3 gives 10. Any other code
        // keeps the default 1; for example, code 5 reports 1.
        switch (errorMsg.code) {
            case 1:
                error = 2;
                break;
            case 4:
                error = 11;
                break;
            case 3:
                error = 10;
                break;
            case 2:
                error = 11;
                break;
            case 6:
                error = 2;
                break;
        }
        if (callback != null) {
            callback.onGetCheckImageError(error);
        }
    }

}
