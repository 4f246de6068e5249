/*
 * Declares three click callbacks for slideshow content: a plain URL, a URL with its view, and a
 * wrapped action.
 */
package net.norvemex.mescomptes.celebrus.slideshow

import android.view.View
import fr.lorveto.celebrus.WrappedContentAction

interface SlideshowCallbacks {
    fun onUrlClicked(url: String)
    fun onLinkClicked(view: View, url: String)
    fun onItemClicked(wrappedContentAction: WrappedContentAction)
}
