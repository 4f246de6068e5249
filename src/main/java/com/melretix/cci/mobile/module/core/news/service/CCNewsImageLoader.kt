/*
 * Contract for news images: clear the cache, decode a file into a Bitmap or null, and show a URL's
 * image in an ImageView alongside a ProgressBar.
 */
package com.melretix.cci.mobile.module.core.news.service

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.ProgressBar

import java.io.File

interface CCNewsImageLoader {
    fun clearCache()
    fun decodeFile(file: File): Bitmap?
	fun displayImage(url: String, imageView: ImageView, nachrichtenListItemLoadingProgressBar: ProgressBar)
}
