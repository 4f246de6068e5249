/*
 * Keeps an AllUniversesView and returns that same instance from getView.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.alluniverses

import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure.AllUniversesView

class AllUniversesViewHolder(private val view: AllUniversesView) {

    fun getView() = view
}
