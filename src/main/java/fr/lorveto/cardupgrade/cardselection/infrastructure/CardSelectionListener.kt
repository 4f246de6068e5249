/*
 * Callback for a product pick from a list, with its position, or a pick of an owned card.
 */
package fr.lorveto.cardupgrade.cardselection.infrastructure

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeOwnedCardViewModel as OwnedCardViewModel

interface CardSelectionListener {
    fun onProductSelected(productLabel: String, position: Int)
    fun onCardSelected(card: OwnedCardViewModel)
}
