/*
 * Picasso transformation that crops a bitmap to its centered square and draws that square as an
 * anti-aliased circle on a new bitmap with the same config, recycling the intermediate bitmaps.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // Example: a 200×100 source gives size 100, x 50 and y 0, which keeps the middle square.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap.Config config = source.getConfig();
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // The crop can be the source object itself; recycling it in that case would destroy pixels
        // the shader still needs.
        if (squaredBitmap != source) {
            source.recycle();
        }

        // The config was read from source before source may have been recycled.
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "circle";
    }
}
