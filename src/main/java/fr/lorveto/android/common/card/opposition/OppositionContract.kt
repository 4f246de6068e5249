/*
 * Lists the actions the card opposition screen asks for: loading a card, and submitting an
 * opposition with a reason.
 */
package fr.lorveto.android.common.card.opposition

interface OppositionContract {

    fun loadCard(cardId: String)

    fun submitOpposition(cardId: String, reason: String)

}
