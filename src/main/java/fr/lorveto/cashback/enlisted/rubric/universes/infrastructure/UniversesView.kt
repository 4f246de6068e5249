/*
 * Receives universe list items, placeholders included, or an error message to show.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.infrastructure

interface UniversesView {
    fun showUniverses(universes: List<UniverseListItem>)
    fun showError(message: String)
}
