/*
 * Turns brand data into PartnersListItem rows and pushes them to PartnersListView. BrandListMapper
 * does the conversion and decides whether category rows are inserted.
 */
package fr.lorveto.cashback.enlisted.partners.list.infrastructure

import fr.lorveto.cashback.core.brands.domain.CashbackBrand
import fr.lorveto.cashback.core.brands.infrastructure.BrandListMapper

class PartnersListPresenter(
    private val view: PartnersListView,
    private val transformer: BrandListMapper,
) {

    fun showPlaceholders() {
        // Builds ten identical PlaceholderItem rows to fill the list while brands load.
        val placeholders = List(PLACEHOLDER_ITEMS) { _ ->
            PartnersListItem.PlaceholderItem
        }
        view.showItems(placeholders)
    }

    /**
     * Inserts category header rows; isEnrolled defaults to true and is forwarded to the mapper.
     */
    fun showBrands(brands: List<CashbackBrand>, isEnrolled: Boolean = true) {
        val partnerItems = transformer.toListItems(brands, shouldInsertCategories = true, isEnrolled = isEnrolled)
        view.showItems(partnerItems)
    }

    /**
     * Omits category rows and leaves isEnrolled to the mapper's default. It is used for filter
     * results and enrolled-only loads.
     */
    fun showRewardBrands(brands: List<CashbackBrand>) {
        view.showItems(transformer.toListItems(brands, shouldInsertCategories = false))
    }

    fun showEmptyState() {
        view.showEmptyState()
    }

    fun showNoResults() {
        view.showNoResults()
    }

    companion object {
        private const val PLACEHOLDER_ITEMS = 10
    }
}
