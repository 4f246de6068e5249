/*
 * The display contract TipsPresenter drives, with one call for an error, one for a category and
 * one for the empty state.
 */
package fr.lorveto.tipsection.tips

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.tipsection.CategoryViewModel

interface TipsView {
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showCategory(categoryViewModel: CategoryViewModel )
    fun showEmptyState()
}
