/*
 * Fetches, dismisses and removes banners held in one shared in-memory list. showRebondBanner asks
 * the repository for banners only when the feature flag is on. Results come back through
 * interactorDelegate rather than as a return value, and the delegate adds them to the same
 * ContentsProvider list. dismissContent and removeBannerMessage then change entries in that list.
 */
package fr.lorveto.celebrus.udc.interactor

import fr.lorveto.celebrus.CelebrusContent
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.udc.infrastructure.BannerPresenter
import fr.lorveto.celebrus.udc.repository.ContentsProvider
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Class that manages UDC contents.
 */
class UdcBannerInteractor(private val repository: AsynchronousRepository<Banner>, private val interactorDelegate: UdcInteractorDelegate, private val featureFlipper: FeatureFlipper, private val inMemory: ContentsProvider, private val presenter: BannerPresenter) {

    /**
     * Returns two copies of the same key, and both showRebondBanner and refreshBanners use this
     * list.
     */
    fun getDefaultAccountKeys(): List<String> {
        return (0 until 2).map { "unedescomptes" }
    }

    fun showRebondBanner() {
        if (featureFlipper.isEnabled(FeatureFlag.CELEBRUS_REBOND_ACCOUNTS_BANNER)) {
            // When the flag is off, nothing is requested and no banner arrives.
            repository.fetchBanner(getDefaultAccountKeys(), 4622, interactorDelegate)
        }

    }

    fun dismissContent(trackingContent: WrappedContentAction) {
        // If no stored banner carries this tracking action, the repository is not notified. After
        // notifying, the match's trackingContent is cleared, so a repeated call with the same
        // action finds nothing.
        inMemory.contents.find { it.trackingContent == trackingContent }?.let {
            repository.notifyBannerShown(trackingContent)
            it.trackingContent = null
        }
    }

    fun sendMessage(celebrusContent: CelebrusContent, message: String) {
        // Builds the same two keys inline instead of calling getDefaultAccountKeys.
        repository.onBannerClicked(listOf("unedescomptes", "unedescomptes"), celebrusContent, message)
    }

    fun refreshBanners() {
        repository.unregisterInteractionPoints(getDefaultAccountKeys(), 4622)
    }

    fun removeBannerMessage(bannerMessage: String) {
        // removeAll drops every banner with this message and returns true only if at least one
        // matched, so the banners are presented again only after a real change.
        if (inMemory.contents.removeAll {
                    it.message == bannerMessage
                }) {
            presenter.presentBanners(inMemory.contents)
        }
    }

    companion object

}
