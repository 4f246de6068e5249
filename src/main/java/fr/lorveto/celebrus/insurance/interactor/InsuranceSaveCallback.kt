/*
 * Handles banners the asynchronous repository delivers by adding each non-null one to the cache
 * unless it is already present, then re-rendering the whole cached list.
 */
package fr.lorveto.celebrus.insurance.interactor

import fr.lorveto.celebrus.insurance.domain.CelebrusInsuranceBanner
import fr.lorveto.celebrus.insurance.infrastructure.BannerViewModelMapper
import fr.lorveto.celebrus.insurance.repository.InsuranceCache
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.shared.addIfAbsent

class InsuranceSaveCallback(
    private val presenter: BannerViewModelMapper,
    private val inMemory: InsuranceCache
) : AsynchronousRepository.ResponseListener<CelebrusInsuranceBanner> {

    override fun onBannerReceived(banner: CelebrusInsuranceBanner?) {
        // A null banner is ignored and triggers no redraw.
        banner?.apply {
            inMemory.items.addIfAbsent(this)
            presenter.renderBanners(inMemory.items)
        }
    }
}
