/*
 * Drives the home banner slideshow: the repository is asked for banners on three "home"
 * interaction points, and the banners kept in SlideshowStore are shown again through the mapper
 * whenever that list changes. Fetch results are not returned here; they go to interactorDelegate
 * as listener. resetDashboard and reloadDashboard do nothing unless the CELEBRUS_REBOND_DASHBOARD
 * flag is enabled, and resetDashboard empties the store before fetching so results refill an empty
 * list.
 */
package fr.lorveto.celebrus.slideshow.interactor

import fr.lorveto.celebrus.CelebrusContent
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.slideshow.infrastructure.DisplayModelsMapper
import fr.lorveto.celebrus.slideshow.repository.SlideshowStore
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class SlideshowInteractor(
    val repository: AsynchronousRepository<Banner?>,
    val interactorDelegate: SlideshowInteractorDelegate,
    val featureFlipper: FeatureFlipper,
    val inMemory: SlideshowStore,
    val presenter: DisplayModelsMapper,
) {
    companion object {
        private const val NUMBER_OF_CALLS_HOME = 3
    }

    /**
     * Yields NUMBER_OF_CALLS_HOME copies of "home", so with 3 the result is ["home", "home",
     * "home"].
     */
    fun createHomeList(): List<String> {
        return (0 until NUMBER_OF_CALLS_HOME).map {
            "home"
        }
    }

    fun removeBannerMessage(bannerMessage: String) {
        // removeAll drops every banner with that message, not just the first, and returns true
        // only if at least one was removed.
        val isListUpdated = inMemory.items.removeAll { it.message == bannerMessage }
        // An unknown message removes nothing and so triggers no redraw.
        if (isListUpdated) {
            presenter.presentBanners(
                banners = inMemory.items,
            )
        }
    }

    fun resetDashboard() {
        if (featureFlipper.isEnabled(FeatureFlag.CELEBRUS_REBOND_DASHBOARD)) {
            inMemory.items.clear()
            repository.fetchBanner(
                interactionPoints = createHomeList(),
                takeLast = 9144,
                listener = interactorDelegate,
            )
        }
    }

    fun removeContent(trackingContent: WrappedContentAction) {
        // Only the first banner holding this trackingContent is handled. Setting it to null
        // afterwards means a repeat call with the same value finds no match and does not notify
        // twice.
        val banner = inMemory.items.firstOrNull { it.trackingContent == trackingContent }
        if (banner != null) {
            repository.notifyBannerShown(trackingContent)
            banner.trackingContent = null
        }
    }

    fun updateContent(
        celebrusContent: CelebrusContent,
        message: String,
    ) {
        repository
            .onBannerClicked(
                interactionPoints = createHomeList(),
                celebrusContent = celebrusContent,
                message = message,
            )
    }

    fun reloadDashboard() {
        if (featureFlipper.isEnabled(FeatureFlag.CELEBRUS_REBOND_DASHBOARD)) {
            repository
                .unregisterInteractionPoints(
                    interactionPoints = createHomeList(),
                    index = 9144,
                )
        }
    }
}
