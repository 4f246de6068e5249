/*
 * Coordinates the partner list. It loads brands from BrandsRepository, caches a successful result
 * in PartnerListStore and renders it through the presenter. Filtering later reads that cache
 * through PartnersFilterInteractor, so it works on whatever the last successful load stored.
 */
package fr.lorveto.cashback.enlisted.partners.list.interactor

import fr.lorveto.cashback.core.brands.domain.CashbackBrandsState
import fr.lorveto.cashback.core.brands.repository.BrandsRepository
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListPresenter
import fr.lorveto.cashback.enlisted.partners.list.repository.PartnerListStore

class PartnersListInteractor(
    private val repository: BrandsRepository,
    private val presenter: PartnersListPresenter,
    private val partnersInMemory: PartnerListStore,
    private val filterInteractorDelegate: PartnersFilterInteractor
) {

    /**
     * An empty result shows no-results; this includes a blank query on an empty store. Matches are
     * shown without category rows.
     */
    fun applyFilter(filterQuery: String) {
        val filteredPartners = filterInteractorDelegate.filterPartners(filterQuery)

        if (filteredPartners.isEmpty()) {
            presenter.showNoResults()
        } else {
            presenter.showRewardBrands(filteredPartners)
        }
    }

    /**
     * Placeholders are shown first. On Success the brands replace the stored list, then enrolled
     * loads render without categories and full loads render with them. Idle shows the empty state,
     * and any other state makes no further presenter call.
     */
    private fun loadUniverseBrands(enrolledOnly: Boolean, universeId: String?) {
        presenter.showPlaceholders()
        when (val result = repository.loadBrands(universeId)) {
            is CashbackBrandsState.Success -> {
                partnersInMemory.partners = result.brands
                if (enrolledOnly) {
                    presenter.showRewardBrands(partnersInMemory.partners)
                } else {
                    presenter.showBrands(partnersInMemory.partners)
                }
            }

            CashbackBrandsState.Idle -> {
                presenter.showEmptyState()
            }

            else -> Unit
        }
    }

    fun loadAllBrands(universeId: String?) {
        loadUniverseBrands(enrolledOnly = false, universeId)
    }

    fun loadEnrolledBrands(universeId: String?) {
        loadUniverseBrands(enrolledOnly = true, universeId)
    }

}
