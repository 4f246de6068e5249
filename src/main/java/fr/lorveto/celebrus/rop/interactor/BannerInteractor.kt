/*
 * Drives banner behavior from UI events. Fetches and clicks go to the repository, with results
 * coming back through the listener. Removing a banner edits the shared in-memory list and
 * re-presents it. Closing a banner sends one notification and then clears the banner's tracking
 * content.
 */
package fr.lorveto.celebrus.rop.interactor

import fr.lorveto.celebrus.CelebrusContent
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.rop.infrastructure.BannerPresenter
import fr.lorveto.celebrus.rop.repository.LazyItemsHolder
import fr.lorveto.celebrus.slideshow.domain.Banner

class BannerInteractor(
        private val repository: AsynchronousRepository<Banner>,
        private val interactorDelegate: BannerRepositoryListener,
        private val inMemory: LazyItemsHolder,
        private val presenter: BannerPresenter) {

    companion object {
        private const val CELEBRUS_EMPLACEMENT_ID = 3006
    }

    // One "rop" entry per interaction point
    private val ropList: List<String> get() = (0 until 2).map { "rop" }

    fun removeBannerByMessage(bannerMessage: String) {
        // removeAll returns true only when a banner was removed, so the view re-renders only on a
        // real change.
        if (inMemory.items.removeAll { it.message == bannerMessage }) presenter.presentBanners(inMemory.items)
    }

    fun displayBanners() {
        // Nothing is returned here. Fetched banners arrive later through interactorDelegate.
        repository.fetchBanner(ropList, CELEBRUS_EMPLACEMENT_ID, interactorDelegate)
    }

    fun closeBanner(trackingContent: WrappedContentAction) {
        // Only the first banner with matching tracking content is used. Clearing trackingContent
        // afterwards means a second close with the same content finds no match and sends no second
        // notification.
        inMemory.items.firstOrNull { it.trackingContent == trackingContent }
                ?.let {
                    repository.notifyBannerShown(trackingContent)
                    it.trackingContent = null
                }
    }

    fun handleBannerClick(celebrusContent: CelebrusContent, message: String) {
        repository.onBannerClicked(ropList, celebrusContent, message)
    }

    fun hideBanners() {
        repository.unregisterInteractionPoints(ropList, CELEBRUS_EMPLACEMENT_ID)
    }
}
