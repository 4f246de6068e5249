/*
 * Fetches the home tip section and shows the category with the matching id. It shows an empty
 * state when no category matches, or the error when the network fails.
 */
package fr.lorveto.tipsection.tips

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.tipsection.home.interactor.HomeTipSectionRepository

class TipsInteractor(
    private val repository: HomeTipSectionRepository,
    private val presenter : TipsPresenter
) {
    fun selectCategory(id: Int) {
        try {
            val tipSection = repository.getHomeTipSection()

            // find returns the first match, so if ids repeat only the first such category is
            // shown.
            val category = tipSection.categoryEntities.find { category -> category.id == id }
            if (category != null) {
                // found the category
                presenter.showCategory(category)
            }
            else {
                presenter.showEmptyState()
            }
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }
}
