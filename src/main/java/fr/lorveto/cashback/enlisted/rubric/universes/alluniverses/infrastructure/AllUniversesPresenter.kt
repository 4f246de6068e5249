/*
 * Turns universe load states into list items for an AllUniversesView. While waiting it shows five
 * loading placeholders, on failure a localized error message, and otherwise the mapped universes.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.AppStrings
import fr.lorveto.cashback.core.universes.domain.CashbackUniverse
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseMapper

class AllUniversesPresenter(
    private val resources: Resources,
    private val view: AllUniversesView,
    private val transformer: UniverseMapper
) {

    fun showError() = view.showError(resources.getString(AppStrings.cashback_error_message))

    fun showLoading() = view.showUniverses(List(5) { UniverseListItem.LoadingItem })

    /**
     * The all-partners item always comes first, ahead of the mapped universes, and isBPF picks the
     * icon set for every row.
     */
    fun showUniverses(isBPF: Boolean, universes: List<CashbackUniverse>) = transformer
        .mapUniverses(isBPF, universes)
        .let { view.showUniverses(listOf(transformer.allPartnersItem(isBPF)) + it) }

    companion object {
    }
}
