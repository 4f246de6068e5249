package fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure

import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem

/**
 * Receives either the item list or an error message, one per load outcome.
 */
interface AllUniversesView {
    fun showUniverses(universes: List<UniverseListItem>)
    fun showError(message: String)
}
