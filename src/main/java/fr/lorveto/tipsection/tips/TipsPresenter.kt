/*
 * Turns results into calls on TipsView. Network exceptions become an ErrorDisplayModel through
 * ErrorPresenter, and category entities are mapped to a CategoryViewModel.
 */
package fr.lorveto.tipsection.tips

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.tipsection.home.domain.CategoryEntity
import fr.lorveto.tipsection.toCategoryViewModel

class TipsPresenter(
    private val view: TipsView,
    private val errorPresenter: ErrorPresenter) {

    fun showError(exception: BnpNetworkException) {
        val errorDisplayModel = errorPresenter.toDisplayModel(exception)
        view .showError(errorDisplayModel)
    }

    /**
     * Passed straight to the view with no data.
     */
    fun showEmptyState() {
        view.showEmptyState()
    }

    fun showCategory(categoryEntity: CategoryEntity) {
        val categoryViewModel = categoryEntity.toCategoryViewModel()
        view.showCategory(categoryViewModel)

    }
}
