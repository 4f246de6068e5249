/*
 * Builds a new DisplayModelsMapper on each call, passing the HtmlColorTransformer, the
 * WeakBannerView and the ColorStringParser to its constructor in that order.
 */
package fr.lorveto.celebrus.slideshow

import fr.lorveto.celebrus.infrastructure.ColorStringParser
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer
import fr.lorveto.celebrus.slideshow.infrastructure.DisplayModelsMapper
import fr.lorveto.celebrus.slideshow.infrastructure.WeakBannerView

class SlideshowPresenterModule {

    fun createPresenter(htmlColorTransformer: HtmlColorTransformer, view: WeakBannerView, stringColorParser: ColorStringParser): DisplayModelsMapper {
        return DisplayModelsMapper(htmlColorTransformer, view, stringColorParser)
    }
}
