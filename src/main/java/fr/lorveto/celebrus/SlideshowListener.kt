package fr.lorveto.celebrus

import android.view.View
import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModel

/**
 * Slideshow click and named-action callbacks, each with the shared view.
 */
interface SlideshowListener {

    fun onSlideshowClick(model: BannerDisplayModel, sharedView: View)

    fun onSlideshowAction(action: String, model: BannerDisplayModel, sharedView: View)
}
