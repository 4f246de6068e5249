/*
 * Holds a UniversesView and hands back that same instance on request.
 */
package fr.lorveto.cashback.enlisted.rubric.universes

import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniversesView

class UniversesViewHolder(private val universesView: UniversesView) {

    fun getUniversesView() = universesView
}
