/*
 * Static image helpers: a memory budget taken from the app's memory class, a BitmapFactory sample
 * size for a requested size, and copying a stream into a file.
 */
package com.jalrilor.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageUtils {
    public static int getMemoryClassMb(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int length = 1;
        // If the tested application flag bit is set, the large memory class is used; otherwise the
        // normal one is used.
        if ((context.getApplicationInfo().flags & 1048576) == 0) {
            length = 0;
        }
        if (length != 0) {
            length = activityManager.getLargeMemoryClass();
        } else {
            length = activityManager.getMemoryClass();
        }
        // A fifth of the class times 1024, using integer division; for example, 256 gives 262144 /
        // 5 = 52428.
        return (length * 1024) / 5;
    }

    /**
     * The sample size stays 1 when the image already fits. For example, 4000x3000 into 1000x1000
     * gives max(round(3.5), round(4.5)) = max(4, 5) = 5. A zero requested height or width means
     * only the other dimension is used. inJustDecodeBounds is cleared so the next decode produces
     * pixels.
     */
    public static void setSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options) {
        int sampleSize = 1;
        if (!(height <= reqHeight && width <= reqWidth)) {
            if (reqHeight == 0) {
                sampleSize = Math.round(((float) width) / reqWidth + 0.5f);
            } else if (reqWidth == 0) {
                sampleSize = Math.round(((float) height) / reqHeight + 0.5f);
            } else {
                sampleSize = Math.max(Math.round(((float) height) / reqHeight + 0.5f), Math.round(((float) width) / reqWidth + 0.5f));
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns 0 or -1. An IOException is printed
     * and swallowed, and the input stream is closed in every case.
     */
    public static void copyStream(File file, InputStream inputStream) {
        try {
            final OutputStream outputStream = new FileOutputStream(file);
            final byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e2) {
            }
        }
    }
}
