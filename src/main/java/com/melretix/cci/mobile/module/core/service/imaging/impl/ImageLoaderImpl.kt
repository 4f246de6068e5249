package com.melretix.cci.mobile.module.core.service.imaging.impl

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar

import com.melretix.cci.mobile.module.core.service.imaging.ImageLoader
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder

import s0.w.b.e
import s0.w.b.n
import s0.w.b.u

/**
 * Implementation of [ImageLoader] using Picasso.
 */
class ImageLoaderImpl private constructor() : ImageLoader {
    companion object {
        @JvmStatic
        fun getInstance(): ImageLoaderImpl {
            // The lazy creation is unsynchronized, so the first call should come from one thread,
            // such as the main thread.
            if (_instance == null) {
                _instance = ImageLoaderImpl()
            }
            return _instance!!
        }

        private var _instance: ImageLoaderImpl? = null
    }

    var context: Context? = ApplicationContextHolder.getInstance().applicationContext

    /**
     * The cache and the Picasso instance are built from the context at construction time, so this
     * throws if ApplicationContextHolder has no context yet.
     */
    private val lruCache = n(context!!)
    private val picasso: u = u.b(context!!)
        .a(lruCache)
        .a()


    override fun clearCache() {
        // Only the memory cache handed to the builder is emptied; other requests still in flight
        // are not cancelled.
        lruCache.a.evictAll()
    }

    override fun loadWebImage(targetImageView: ImageView, requestUrl: String, progressbar: ProgressBar) {
        loadWebImage(targetImageView, requestUrl, progressbar, null, null, null)
    }

    override fun loadWebImage(targetImageView: ImageView, requestUrl: String, progressbar: ProgressBar, defaultImageResource: Int?) {
        loadWebImage(targetImageView, requestUrl, progressbar, null, null, defaultImageResource)
    }

    override fun loadWebImage(targetImageView: ImageView, requestUrl: String, progressbar: ProgressBar, width: Int?, height: Int?, defaultImageResource: Int?) {
        // An empty URL is rejected up front with IllegalArgumentException; the message mentions
        // null, but the parameter type already rules null out.
        if (requestUrl.isEmpty()) throw IllegalArgumentException("argument 'requestUrl' must not be null or empty String")

        picasso.a(requestUrl).apply {
            // Resizing applies only when both width and height are given; if either is null the
            // image loads at its own size.
            if (width != null && height != null) {
                // resize
                b.a(width, height)
                // center inside
                if (b.f) throw IllegalStateException("Center inside can not be used after calling centerCrop")
                // This flag is only set after the check above, so center-inside is never combined
                // with a crop already set on the same request.
                b.h = true
            }
        }.also {
            // make progressbar visible
            progressbar.visibility = ProgressBar.VISIBLE

            // make load event
            it.a(targetImageView, PicassoCallback(targetImageView, progressbar, defaultImageResource))
        }
    }

    /**
     * Implementation of the picasso callback object.
     */
    inner class PicassoCallback(val tView: ImageView, val pBar: ProgressBar, val defaultImageRes: Int?) : e {
        override fun onSuccess() {
            tView.visibility = ImageView.VISIBLE
            pBar.visibility = ProgressBar.GONE
        }

        override fun onError(e: Exception) {
            // With no fallback resource, a failed load leaves the view as it was, and it is still
            // made visible with the progress bar hidden.
            if (defaultImageRes != null) {
                picasso.a(defaultImageRes).a(tView, null)
            }
            tView.visibility = ImageView.VISIBLE
            pBar.visibility = ProgressBar.GONE
        }
    }
}
