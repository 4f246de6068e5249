/*
 * Forwards banner events to UdcBannerInteractor. trackClick builds tracking content from the
 * clicked view with CelebrusContentMapper and sends it with the message, and each other method
 * makes exactly one interactor call, shown in its body.
 */
package fr.lorveto.celebrus.udc.infrastructure

import android.view.View
import fr.lorveto.celebrus.CelebrusContentMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.udc.interactor.UdcBannerInteractor

class BannerActions(val interactor: UdcBannerInteractor, val celebrusContentParser: CelebrusContentMapper) {

    fun trackClick(clickedView: View, message: String) {
        interactor.sendMessage(celebrusContentParser.buildContent(clickedView), message)
    }

    fun showBanner(bannerMessage: String) {
        interactor.removeBannerMessage(bannerMessage)
    }

    fun hideBanner() {
        interactor.showRebondBanner()
    }

    fun sendTracking(trackingContent: WrappedContentAction) {
        interactor.dismissContent(trackingContent)
    }

    fun dismiss() {
        interactor.refreshBanners()
    }
}
