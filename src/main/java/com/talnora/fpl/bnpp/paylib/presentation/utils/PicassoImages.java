package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Utilities to set an imageview with picasso resource.
 * @see Picasso
 */
public final class PicassoImages {

    /**
     * Set an image view to grayscale.
     * Change the alpha to simulate disabled.
     *
     * @param imageView View to set grayscale.
     */
    public static void toGrayscale(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        imageView.setAlpha(64);
    }

    /**
     * Loads an image using Picasso, waiting for the view to be laid out if its size is not known yet.
     * @param image Url of the image
     * @param target View in which the image will be displayed
     * @param widthOrHeight 0 to resize by width, 1 to resize by height
     * @param callback Callback passed to Picasso.
     */
    public static void loadWhenLaidOut(final String image,
                                       final ImageView target, final int widthOrHeight, final com.squareup.picasso.Callback
            callback) {
        if ((widthOrHeight == 0 && target.getWidth() == 0) || (widthOrHeight == 1 && target.getHeight() == 0)) {
            ViewTreeObserver observer = target.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    final ViewTreeObserver tracker = target.getViewTreeObserver();

                    if (!tracker.isAlive()) {
                        return true; //draw
                    }

                    loadImageDirect(image, target, widthOrHeight, callback);
                    tracker.removeOnPreDrawListener(this);
                    return true;
                }
            });
        } else {
            loadImageInternal(image, target, widthOrHeight, callback);
        }
    }

    public static void loadImageInternal(final String image,
                                         final ImageView target, final int widthOrHeight, final com.squareup.picasso.Callback
            callback) {
        int widthToResize = widthOrHeight == 0 ? target.getWidth() : 0;
        int heightToResize = widthOrHeight == 1 ? target.getHeight() : 0;
        Picasso.Builder builder = new Picasso.Builder(target.getContext());
        builder.listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                timber.log.Timber.e(exception, "Error when loading image with picasso");
            }
        });
        builder.build().load(image).resize(widthToResize, heightToResize).onlyScaleDown().into(target, callback);
    }

    public static void loadImageDirect(final String image,
                                       final ImageView target, final int widthOrHeight, final com.squareup.picasso.Callback callback) {
        loadImageInternal(image, target, widthOrHeight, callback);
    }

    public static void loadImageSimple(final String image,
                                       final ImageView target, final int widthOrHeight) {
        loadWhenLaidOut(image, target, widthOrHeight, null);
    }
}
