/*
 * Holds a card-selection view and has no behaviour of its own.
 */
package fr.lorveto.cardupgrade.cardselection

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionView

class CardSelectionPresenter(
    val view: CardSelectionView
)
