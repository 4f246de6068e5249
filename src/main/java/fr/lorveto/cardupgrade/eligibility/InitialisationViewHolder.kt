/*
 * Wraps an InitialisationView and returns that same instance from getView.
 */
package fr.lorveto.cardupgrade.eligibility

import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationView

class InitialisationViewHolder(private val view: InitialisationView) {
    fun getView() = view
}
