/*
 * Forwards banner UI events to BannerInteractor. Only a click is changed on the way: the clicked
 * View is first mapped into content by the CelebrusContentMapper.
 */
package fr.lorveto.celebrus.rop.infrastructure

import android.view.View
import fr.lorveto.celebrus.CelebrusContentMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.rop.interactor.BannerInteractor

class BannerActionHandler(val interactor: BannerInteractor,
                          val celebrusContentParser: CelebrusContentMapper) {

    fun handleBannerClick(clickedView: View, message: String) {
        // The content is built from the view before the interactor runs, so the mapper must accept
        // whatever view is clicked.
        interactor.handleBannerClick(celebrusContentParser.buildContent(clickedView), message)
    }

    fun removeBanner(bannerMessage: String) {
        interactor.removeBannerByMessage(bannerMessage)
    }

    fun showBanners() {
        interactor.displayBanners()
    }

    fun closeBanner(trackingContent: WrappedContentAction) {
        interactor.closeBanner(trackingContent)
    }

    fun hideBanners() {
        interactor.hideBanners()
    }
}
