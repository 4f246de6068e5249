/*
 * Loads remote images into views through one Picasso instance backed by an app-wide LRU memory
 * cache, toggling a progress bar around each request. Every loadWebImage overload ends in the
 * six-argument one, which builds the request, shows the bar and hands Picasso a PicassoCallback
 * that later reveals the view and hides the bar; clearCache empties that same cache.
 */
package com.melretix.cci.mobile.module.core.service.imaging.impl

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar

import com.melretix.cci.mobile.module.core.service.imaging.ImageLoader
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder

import com.squareup.picasso.Callback
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso

/**
 * Implementation of [ImageLoader] using Picasso.
 */
class ImageLoaderImpl private constructor() : ImageLoader {
    companion object {
        @JvmStatic
        fun getInstance(): ImageLoaderImpl {
            if (_instance == null) {
                _instance = ImageLoaderImpl()
            }
            return _instance!!
        }

        private var _instance: ImageLoaderImpl? = null
    }

    /**
     * Read once when the singleton is built: ApplicationContextHolder must already hold a context
     * before the first getInstance call, or the !! below throws.
     */
    var context: Context? = ApplicationContextHolder.getInstance().applicationContext

    private val lruCache = LruCache(context!!)
    private val picasso: Picasso = Picasso.Builder(context!!)
        .memoryCache(lruCache)
        .build()


    override fun clearCache() {
        lruCache.clear()
    }

    override fun loadWebImage(targetImageView: ImageView, requestUrl: String, progressbar: ProgressBar) {
        loadWebImage(targetImageView, requestUrl, progressbar, null, null, null)
    }

    override fun loadWebImage(targetImageView: ImageView, requestUrl: String, progressbar: ProgressBar, defaultImageResource: Int?) {
        loadWebImage(targetImageView, requestUrl, progressbar, null, null, defaultImageResource)
    }

    override fun loadWebImage(targetImageView: ImageView, requestUrl: String, progressbar: ProgressBar, width: Int?, height: Int?, defaultImageResource: Int?) {
        // Only the empty string is rejected here; the non-null String type already rules out null.
        if (requestUrl.isEmpty()) throw IllegalArgumentException("argument 'requestUrl' must not be null or empty String")

        // The bar is made visible before into is called because Picasso can call onSuccess at once
        // for a memory-cached image, and that call must be the one that hides it.
        picasso.load(requestUrl).apply {
            // Both sizes are needed: width 200 with height null skips resizing and loads the image
            // at full size.
            if (width != null && height != null) {
                // resize
                resize(width, height)
                // center inside; Picasso refuses it after centerCrop on the same request.
                centerInside()
            }
        }.also {
            // make progressbar visible
            progressbar.visibility = ProgressBar.VISIBLE

            // make load event
            it.into(targetImageView, PicassoCallback(targetImageView, progressbar, defaultImageResource))
        }
    }

    /**
     * Implementation of the picasso callback object.
     */
    inner class PicassoCallback(val tView: ImageView, val pBar: ProgressBar, val defaultImageRes: Int?) : Callback {
        override fun onSuccess() {
            tView.visibility = ImageView.VISIBLE
            pBar.visibility = ProgressBar.GONE
        }

        override fun onError(e: Exception) {
            // The fallback image, if given, is loaded without a callback, and the view and bar are
            // then set just as on success, so the bar does not stay visible after a failed load.
            if (defaultImageRes != null) {
                picasso.load(defaultImageRes).into(tView, null)
            }
            tView.visibility = ImageView.VISIBLE
            pBar.visibility = ProgressBar.GONE
        }
    }
}
