/*
 * Passes banner view events on to the insurance interactor, making one interactor call per method
 * and keeping no state of its own. On a click, the mapper first turns the clicked view into
 * content, and the interactor receives that content together with the banner message.
 */
package fr.lorveto.celebrus.insurance.infrastructure

import android.view.View
import fr.lorveto.celebrus.CelebrusContentMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.insurance.interactor.InsuranceInteractor

class BannerPresenter
/**
 * Instantiates a new Banner presenter.
 *
 * @param interactor            the interactor
 * @param celebrusContentParser the celebrus content parser
 */
(private val interactor: InsuranceInteractor, private val celebrusContentParser: CelebrusContentMapper) {

    fun onBannerClick(clickedView: View, message: String) {
        interactor.showMessage(celebrusContentParser.buildContent(clickedView), message)
    }

    fun showBanner(bannerMessage: String) {
        interactor.removeByMessage(bannerMessage)
    }

    fun closeBanner() {
        interactor.loadHubAssurances()
    }

    fun trackBanner(trackingContent: WrappedContentAction) {
        interactor.removeByTracking(trackingContent)
    }

}
