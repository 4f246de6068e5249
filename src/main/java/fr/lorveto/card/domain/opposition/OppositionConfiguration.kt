/*
 * Pairs a card with a reason; toString overrides the default class label.
 */
package fr.lorveto.card.domain.opposition

data class OppositionConfiguration(
    val card: String,
    val reason: String
) {
    override fun toString(): String {
        return "OppositResponseConfiguration(card=$card, reason=$reason)"
    }
}
