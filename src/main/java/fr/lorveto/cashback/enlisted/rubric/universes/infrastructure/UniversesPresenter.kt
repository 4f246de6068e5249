/*
 * Renders universe load states on a UniversesView: five loading placeholders, a localized error
 * message, or the mapped universes.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.AppStrings
import fr.lorveto.cashback.core.universes.domain.CashbackUniverse

class UniversesPresenter(
    private val resources: Resources,
    private val view: UniversesView,
    private val transformer: UniverseMapper
) {

    fun showError() = view.showError(resources.getString(AppStrings.cashback_error_message))

    fun showLoading() = view.showUniverses(List(5) { UniverseListItem.LoadingItem })

    /**
     * Unlike the all-universes screen, this list starts with an all-categories item rather than
     * all-partners, though both use the all-partners icon.
     */
    fun showUniverses(isBPF: Boolean, universes: List<CashbackUniverse>) = transformer
        .mapUniverses(isBPF, universes)
        .let { view.showUniverses(listOf(transformer.allCategoriesItem(isBPF)) + it) }

    companion object {
    }
}
