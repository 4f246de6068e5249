/*
 * Drives the insurance banner flow around an in-memory cache of banners. Loading asks the
 * repository for banners, and the repository answers asynchronously through the save callback
 * rather than through this class. Removals change the cache and redraw it through the mapper. The
 * cache is shared with the callback only when both are given the same instance.
 */
package fr.lorveto.celebrus.insurance.interactor

import fr.lorveto.celebrus.CelebrusContent
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.insurance.domain.CelebrusInsuranceBanner
import fr.lorveto.celebrus.insurance.infrastructure.BannerViewModelMapper
import fr.lorveto.celebrus.insurance.repository.InsuranceCache
import fr.lorveto.celebrus.repository.AsynchronousRepository

class InsuranceInteractor(
    private val repository: AsynchronousRepository<CelebrusInsuranceBanner>,
    private val interactorDelegate: InsuranceSaveCallback,
    private val inMemory: InsuranceCache,
    private val presenter: BannerViewModelMapper
) {


    fun removeByMessage(bannerMessage: String) {
        // removeAll returns true only if at least one banner matched, so an unknown message causes
        // no redraw; every banner with that message is removed.
        val res = inMemory.items.removeAll { it.message == bannerMessage }
        if (res) {
            presenter.renderBanners(inMemory.items)
        }
    }

    fun loadHubAssurances() {
        // Builds a two-element list whose entries are the same destination.
        val destinations = List(2) { "hub_assurances" }
        repository.fetchBanner(destinations, 1518, interactorDelegate)
    }

    fun removeByTracking(trackingContent: WrappedContentAction) {
        val item = inMemory.items.find { it.trackingContent == trackingContent }
        // Only the first banner with equal tracking is handled; clearing its tracking means a
        // repeated call no longer matches it, so it is notified once.
        item?.apply {
            repository.notifyBannerShown(trackingContent)
            this.trackingContent = null
        }
    }

    fun showMessage(celebrusContent: CelebrusContent, message: String) {
        val destinations = List(2) { "hub_assurances" }
        repository.onBannerClicked(destinations, celebrusContent, message)
    }

    companion object
}
