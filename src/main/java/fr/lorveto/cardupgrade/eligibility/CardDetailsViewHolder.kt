/*
 * Wraps a CardDetailsView and returns that same instance from getView.
 */
package fr.lorveto.cardupgrade.eligibility

import fr.lorveto.cardupgrade.eligibility.infrastructure.CardDetailsView

class CardDetailsViewHolder(private val cardDetailsview: CardDetailsView) {
    fun getView() = cardDetailsview
}
