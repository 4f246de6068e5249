package com.melretix.cci.mobile.module.core.service.imaging

import android.widget.ImageView
import android.widget.ProgressBar

interface ImageLoader {
    /**
     * Loads an web image without any resizing. The image will be inserted into prepared
     * [ImageView] instance as input dependency.
     *
     * Take care it only takes URLs and no web based resources.
     *
     * The [ProgressBar] will be hidden after success load event. While loading attempt it is displayed.
     *
     * @param requestUrl Url of the web image resource.
     * @param targetImageView Prepared [ImageView] instance that will be filled with requested image after success.
     * @param progressbar [ProgressBar] instance that is used to inform user about background load activities.
     */
    fun loadWebImage(targetImageView: ImageView, requestUrl: String, progressbar: ProgressBar)

    /**
     * The default image resource is shown in place of the web image when loading fails; null means
     * no fallback.
     */
    fun loadWebImage(targetImageView: ImageView, requestUrl: String, progressbar: ProgressBar, defaultImageResource: Int?)

    /**
     * Width and height take effect only when both are non-null; the image is then resized to fit
     * inside those bounds.
     */
    fun loadWebImage(targetImageView: ImageView, requestUrl: String, progressbar: ProgressBar, width: Int?, height: Int?, defaultImageResource: Int?)

    /**
     * Removes all cached items from cache
     */
    fun clearCache()
}
