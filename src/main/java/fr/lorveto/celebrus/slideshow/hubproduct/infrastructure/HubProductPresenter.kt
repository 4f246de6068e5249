/*
 * Turns hub product screen events into interactor calls: loading fetches banners, closing
 * dismisses them, and tracking content passes straight through.
 */
package fr.lorveto.celebrus.slideshow.hubproduct.infrastructure

import android.view.View
import fr.lorveto.celebrus.CelebrusContentMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.slideshow.hubproduct.interactor.HubProductInteractor

class HubProductPresenter(
    private val interactor: HubProductInteractor,
    private val celebrusContentParser: CelebrusContentMapper
) {

    /**
     * The clicked View is first mapped to content by CelebrusContentMapper, then sent along with
     * the message.
     */
    fun onClick(clickedView: View, message: String) {
        interactor.sendContentMessage(celebrusContentParser.buildContent(clickedView), message)
    }

    fun onLoad() {
        interactor.fetchBanners()
    }

    fun trackContent(trackingContent: WrappedContentAction) {
        interactor.trackContent(trackingContent)
    }

    fun onClose() {
        interactor.dismissBanners()
    }
}
