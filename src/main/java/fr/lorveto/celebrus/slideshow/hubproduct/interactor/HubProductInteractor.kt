/*
 * Wraps an asynchronous banner repository for the hub product action id, taking page ids from a
 * shared in-memory cache. Fetching, click reporting and unregistering need the cache to hold page
 * ids first, and results of a fetch reach the delegate handed to the repository.
 */
package fr.lorveto.celebrus.slideshow.hubproduct.interactor

import fr.lorveto.celebrus.CelebrusContent
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache

class HubProductInteractor(private val repository: AsynchronousRepository<Banner>,
                           private val interactorDelegate: InteractorDelegate,
                           private val celebrusInMemoryRepository: HubProductCache) {

    fun fetchBanners() {
        // A null or empty page id list skips the call, so nothing is requested and the delegate is
        // never called; the same guard applies to clicks and unregistering.
        celebrusInMemoryRepository.pageIds?.takeIf { it.isNotEmpty() }?.let {
            repository.fetchBanner(it, HUB_PRODUCT_ACTION_ID, interactorDelegate)
        }
    }

    fun sendContentMessage(celebrusContent: CelebrusContent, message: String) {
        celebrusInMemoryRepository.pageIds?.takeIf { it.isNotEmpty() }?.let {
            repository.onBannerClicked(it, celebrusContent, message)
        }
    }

    fun dismissBanners() {
        celebrusInMemoryRepository.pageIds?.takeIf { it.isNotEmpty() }?.let {
            repository.unregisterInteractionPoints(it, HUB_PRODUCT_ACTION_ID)
        }
    }

    /**
     * Tracking does not depend on the cached page ids and always reaches the repository.
     */
    fun trackContent(trackingContent: WrappedContentAction) {
        repository.notifyBannerShown(trackingContent)
    }

    companion object {
        const val HUB_PRODUCT_ACTION_ID = 5118
    }
}
