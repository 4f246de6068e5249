package com.melretix.cci.mobile.module.core.imaging.impl

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.melretix.cci.mobile.module.core.imaging.CCImageLoader
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.squareup.picasso.Callback
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso

/**
 *
 * This object implements the [CCImageLoader] interface.
 *
 * *Picasso* is used to provide a caching of the images and an easier API for downloading images.
 *
 * A *Picasso LruCache* is created.
 *
 */

object CCImageLoaderImpl : CCImageLoader {

    /**
     * Kept in its own field so clearCache empties the same memory cache that the Picasso instance
     * below reads from.
     */
    private val lruCache = LruCache(ApplicationContextHolder.getInstance().applicationContext)

    /**
     * Built once per process from the application context, so this object holds no Activity
     * context.
     */
    private val picasso = Picasso.Builder(ApplicationContextHolder.getInstance().applicationContext).memoryCache(lruCache).build()

    override fun clearCache() {
        lruCache.clear()
    }


    override fun loadWebImage(targetImageView: ImageView?, requestUrl: String?, progressbar: ProgressBar?) {
        loadWebImage(targetImageView, requestUrl, progressbar, null, null, null)
    }


    override fun loadWebImage(targetImageView: ImageView?, requestUrl: String?, progressbar: ProgressBar?, defaultImageResource: Int?) {
        loadWebImage(targetImageView, requestUrl, progressbar, null, null, defaultImageResource)
    }


    /**
     * Throws IllegalArgumentException for a null view or a null or empty URL, before any request
     * starts or the progress bar is shown.
     */
    override fun loadWebImage(targetImageView: ImageView?, requestUrl: String?, progressbar: ProgressBar?, width: Int?, height: Int?, defaultImageResource: Int?) {
        if (targetImageView == null) {
            throw IllegalArgumentException("argument 'view' must not be null")
        }

        if (requestUrl == null || requestUrl.isEmpty()) {
            throw IllegalArgumentException("argument 'requestUrl' must not be null or empty String")
        }

        val requestCreator = picasso.load(requestUrl)

        // Resizing applies only when both width and height are given; a single bound leaves the
        // image at its original size.
        if (width != null && height != null) {
            requestCreator.resize(width, height).centerInside()
        }

        // Shown before the request starts; the callback hides it again on both success and error.
        progressbar?.visibility = View.VISIBLE


        requestCreator.into(targetImageView, PicassoCallback(targetImageView, progressbar, defaultImageResource))
    }

    /**
     *
     * This is the callback which should be executed if Picasso finish the load of the requested image.
     *
     * @param tView the target view on which the image should be set.
     * @param pBar the progress bar which should show that loading is in progress. This will disappear after loading.
     * @param defaultImageRes the resource id of a default graphic which should be shown in the case that an error occurred while loading the requested image.
     *
     */
    class PicassoCallback internal constructor(val tView: ImageView, //the target view on which the image should be set.
                                               val pBar: ProgressBar?, // the progress bar which should show that loading is in progress. This will disappear after loading.
                                               val defaultImageRes: Int?  // the resource id of a default graphic which should be shown in the case that an error occurred while loading the requested image.
    ) : Callback {


        override fun onSuccess() {
            tView.visibility = View.VISIBLE
            pBar?.visibility = View.GONE
        }


        /**
         * Without a default resource the view keeps whatever image it already had, but it is still
         * made visible and the progress bar hidden.
         */
        override fun onError(e: Exception) {
            if (defaultImageRes != null) {
                // The fallback is loaded through the same Picasso instance, so it shares the
                // memory cache.
                picasso.load(defaultImageRes).into(tView)
            }

            tView.visibility = View.VISIBLE
            pBar?.visibility = View.GONE
        }
    }
}
