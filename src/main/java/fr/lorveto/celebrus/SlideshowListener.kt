/*
 * Slideshow banner callbacks for a click or a named action, each given the banner model and shared
 * view.
 */
package fr.lorveto.celebrus

import android.view.View
import fr.lorveto.celebrus.slideshow.infrastructure.CelebrusBannerDisplayModel

interface SlideshowListener {

    fun onSlideshowClick(model: CelebrusBannerDisplayModel, sharedView: View)

    fun onSlideshowAction(action: String, model: CelebrusBannerDisplayModel, sharedView: View)
}
