/*
 * Forwards view calls to a weakly held view, so calls made before a view is set, or after it has
 * been collected, are silently dropped.
 */
package fr.lorveto.celebrus.slideshow.infrastructure

import java.lang.ref.WeakReference

class WeakBannerView: BannerView {

    private var viewRef: WeakReference<BannerView>? = null

    fun setView(view: WeakReference<BannerView>?) {
        viewRef = view
    }

    override fun showBanners(displayModels: List<CelebrusBannerDisplayModel>) {
        viewRef?.get()?.showBanners(displayModels)
    }

    override fun showEmpty() {
        viewRef?.get()?.showEmpty()
    }
}
