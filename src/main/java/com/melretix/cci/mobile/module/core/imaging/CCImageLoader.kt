package com.melretix.cci.mobile.module.core.imaging

import android.widget.ImageView
import android.widget.ProgressBar

/**
 *
 * This interface provides methods to load images from the web.
 *
 *
 */

interface CCImageLoader {

    /**
     * Remove all images from cache
     */
    fun clearCache()

    /**
     * Load image from web to an ImageView. <br></br><br></br>
     * Uses the [CCImageLoader.loadWebImage] methods.

     * @param targetImageView [ImageView] which should contain that image. Cannot be null.
     *
     * @param requestUrl      The full name of the image request URL. Not empty String is required.
     *
     * @param progressbar     optional. A ProgressBar resource. This ProgressBar is shown while loading the image.
     * @see .loadWebImage
     */
    fun loadWebImage(targetImageView: ImageView?, requestUrl: String?, progressbar: ProgressBar?)


    /**
     * Load image from web to a ImageView <br></br>
     * Uses the [CCImageLoader.loadWebImage] methods.

     * @param targetImageView       [ImageView] to which the image should be set. Must not be null.
     *
     * @param requestUrl            The full name of the image requested resource. Not empty String is required.
     *
     * @param progressbar           optional. A ProgressBar resource. This ProgressBar is shown while loading the image.
     *
     * @param defaultImageResource  optional. This is the drawable resource of the image that is displayed if on case curing loading the target
     * *                                 image will occurred an error.
     * *                                 If this is null and error occurred the still existed image wont is replaced.
     * @see .loadWebImage
     */
    fun loadWebImage(targetImageView: ImageView?, requestUrl: String?, progressbar: ProgressBar?, defaultImageResource: Int?)


    /**
     * Load image from web to a ImageView <br></br>
     * By this method the image can be loaded with scaling.
     * The scaled image has a maximal height and width. The image keeps the aspect ratio.
     * If the image width and/or height are equal or bigger than the ImageView the image is centered inside.
     * This method uses the [CCImageLoader.loadWebImage] method.

     * @param targetImageView       [ImageView] to which the image should be set. Must not be null.
     *
     * @param requestUrl            The full name of the image requested resource. Not empty String is required.
     *
     * @param progressbar           optional. A ProgressBar resource. This ProgressBar is shown while loading the image.
     *
     * @param width                 optional. This is the maximal width of the requested image.
     *                             If no max width is defined the image has the orginal size.
     *
     * @param height                optional. This is the maximal height of the requested image.
     *                            If no max height is defined the image has the orginal size.
     *
     * @param defaultImageResource  optional. This is the drawable resource of the image that is displayed if on case curing loading the target
     * *                                 image will occurred an error.
     * *                                 If this is null and error occurred the still existed image wont is replaced.
     * @see .loadWebImage
     */
    fun loadWebImage(targetImageView: ImageView?, requestUrl: String?, progressbar: ProgressBar?, width: Int?, height: Int?, defaultImageResource: Int?)


}
