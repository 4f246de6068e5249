/*
 * Contract the presenter drives: one call renders a loaded tip section, and the other shows an
 * error.
 */
package fr.lorveto.tipsection.home.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.tipsection.TipCategoryViewModel

interface TipSectionView {
    fun renderTipSection(tipCategory: TipCategoryViewModel)

    fun showError(error: ErrorDisplayModel)
}
