/*
 * Relays view events to the slideshow interactor, one interactor call per method. On a click it
 * first builds content from the clicked view with the content mapper, then sends that content
 * together with the message.
 */
package fr.lorveto.celebrus.slideshow.infrastructure

import android.view.View
import fr.lorveto.celebrus.CelebrusContentMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.slideshow.interactor.SlideshowInteractor

class BannerPresenter(
    private val interactor: SlideshowInteractor,
    private val celebrusContentParser: CelebrusContentMapper
) {

    fun onBannerClicked(clickedView: View, message: String) {
        interactor.updateContent(celebrusContentParser.buildContent(clickedView), message)
    }

    fun showBanner(bannerMessage: String) {
        interactor.removeBannerMessage(bannerMessage)
    }

    fun closeBanner() {
        interactor.resetDashboard()
    }

    fun trackBanner(trackingContent: WrappedContentAction) {
        interactor.removeContent(trackingContent)
    }

    fun dismissBanner() {
        interactor.reloadDashboard()
    }

}
