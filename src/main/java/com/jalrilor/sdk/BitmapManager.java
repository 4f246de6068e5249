/*
 * loadImage records the check id in pendingRequests, then on a new thread requests the image with
 * session headers from AppConfig and TaskExecutor, through the call factory of ApiClient's
 * retrofit. The bytes are size-checked, measured, sampled down and decoded, and deliver posts
 * either the bitmap or a DecodedImage code to the listener through a main-looper Handler. config
 * is read when loadImage is called and has to be set by then; init keeps the application context.
 */
package com.jalrilor.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the image of a check from the deposit service and decodes it to the configured size;
 * the listener hears of the bitmap or of the reason it could not be had, on the main thread.
 */
public final class BitmapManager {

    public static BitmapManager instance;
    // Ids of the checks whose image is being loaded
    public static final List<String> pendingRequests = Collections.synchronizedList(new ArrayList<String>());

    public ImageConfig config;
    public Context context;
    /**
     * Bound to the main looper when the manager is built, so listener callbacks run on the main
     * thread whatever thread calls deliver.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so no activity is held.
        this.context = context.getApplicationContext();
    }

    public void loadImage(Context context, final String url, final String checkId, final BitmapLoadListener listener) {
        // Read once here, so a change to config after this call does not affect this download.
        final ImageConfig config = this.config;
        // Added before the thread starts and removed in the finally block, so the id is listed
        // only while its download runs; a duplicate id is listed twice, and each run removes one
        // entry.
        pendingRequests.add(checkId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url)
                        .header("S2P-public_salt", AppConfig.getInstance().sessionKey)
                        .header("S2P-api_id", AppConfig.getInstance().token)
                        .header("S2P-device", "android")
                        .header("S2P-token", String.valueOf(TaskExecutor.getInstance().token))
                        .header("S2P-check_id", String.valueOf(checkId))
                        .build();
                Call.Factory client = ApiClient.getInstance().retrofit.callFactory();
                // try-with-resources closes the response on the early returns as well as on normal
                // completion.
                try (Response response = client.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        // HTTP 404 maps to code 1 (not found); any other failure status, or a
                        // missing body, maps to 6.
                        deliver(listener, null, null, new DecodedImage(response.code() == 404 ? 1 : 6));
                        return;
                    }
                    byte[] data = body.bytes();
                    // Integer division rounds down: with maxSizeKb 1024, 1,049,599 bytes gives
                    // 1024 and passes, while 1,049,600 bytes gives 1025 and is rejected with code
                    // 2.
                    if (!config.ignoreSize && data.length / 1024 > config.maxSizeKb) {
                        deliver(listener, null, null, new DecodedImage(2));
                        return;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode only fills outWidth and outHeight without allocating
                    // pixels, so the sample size can be chosen before the real decode.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // The target is a square of the configured side; MEDIUM gives 1024 by 1024.
                    int side = config.size.maxSide;
                    ImageUtils.setSampleSize(side, side, options.outWidth, options.outHeight, options);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // A null bitmap means the bytes could not be decoded as an image, which is
                    // code 4.
                    deliver(listener, bitmap, options, bitmap == null ? new DecodedImage(4) : null);
                } catch (OutOfMemoryError e) {
                    deliver(listener, null, null, new DecodedImage(3));
                } catch (IOException e) {
                    deliver(listener, null, null, new DecodedImage(5));
                } finally {
                    pendingRequests.remove(checkId);
                }
            }
        }).start();
    }

    private void deliver(final BitmapLoadListener listener, final Bitmap bitmap, final BitmapFactory.Options options, final DecodedImage error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // An error takes precedence: a non-null DecodedImage goes to onImageReady, and
                // otherwise the bitmap and the options used to decode it go to onBitmapDecoded.
                if (error != null) {
                    listener.onImageReady(error);
                } else {
                    listener.onBitmapDecoded(bitmap, options);
                }
            }
        });
    }
}
