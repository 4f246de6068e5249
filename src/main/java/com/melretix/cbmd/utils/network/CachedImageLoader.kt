/*
 * Loads remote images into InspectableImageView instances through one shared Picasso instance
 * backed by an LruCache memory cache. getInstance lazily builds that loader from the application
 * context. load starts a request and hands it to bind, which applies an optional transformation
 * and then either shows a progress bar and attaches a callback, or fits the image with no
 * callback. On failure the callback reloads a fallback drawable through bind.
 */
package com.melretix.cbmd.utils.network

import android.content.Context
import android.view.View
import android.widget.ProgressBar

import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.core.widget.InspectableImageView
import com.melretix.md.R

import kotlin.jvm.JvmStatic

import com.squareup.picasso.Callback
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation

class CachedImageLoader(context: Context) {

    private val cache = LruCache(context)
    private val picasso: Picasso = Picasso.Builder(context).apply {
        memoryCache(cache)
    }.build()

    companion object {
        private var imageLoader: CachedImageLoader? = null

        @JvmStatic
        fun getInstance(): CachedImageLoader {
            // The loader is built on the first call and reused afterwards, so every caller shares
            // one cache.
            if (imageLoader == null) {
                val context = ApplicationContextHolder.getInstance().applicationContext
                imageLoader = CachedImageLoader(context)
            }
            return imageLoader as CachedImageLoader
        }
    }

    @JvmOverloads
    fun load(
            url: String,
            view: InspectableImageView?,
            transformation: Transformation? = null,
            progressBar: ProgressBar? = null,
            defaultImageRes: Int? = null) {
        picasso.load(url).apply {
            bind(this, transformation, progressBar, view, defaultImageRes)
        }
    }


    private fun bind(
            requestCreator: RequestCreator,
            transformation: Transformation?,
            progressBar: ProgressBar?,
            view: InspectableImageView?,
            defaultImageRes: Int? = null) {

        transformation?.let {
            requestCreator.transform(it)
        }

        if (progressBar != null) {
            progressBar.visibility = View.VISIBLE
            // Only this branch registers a callback, so hiding the progress bar and the error
            // fallback happen only when a progress bar is passed.
            requestCreator.into(view, ImageLoaderCallback(view, progressBar, defaultImageRes, transformation))
        } else {
            // Without a progress bar the image is resized to fit the view's bounds.
            requestCreator.fit()
            requestCreator.into(view, null)
        }
    }

    inner class ImageLoaderCallback(val target: InspectableImageView?,
                                    val progressBar: ProgressBar?,
                                    val defaultImageRes: Int?,
                                    val transformation: Transformation? = null) : Callback {


        override fun onSuccess() {
            target?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }

        override fun onError(e: Exception?) {
            // Loads the given default resource, or the built-in error image if none was given. The
            // reload is bound without defaultImageRes, so a further failure falls back to the
            // built-in error image.
            picasso.load(defaultImageRes ?: R.mipmap.obr_bg_remote_image_error).apply {
                bind(this, transformation, progressBar, target)
            }
        }
    }


}
