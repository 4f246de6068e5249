package fr.lorveto.core.entity.widget

import fr.lorveto.card.domain.Card

/**
 * A card widget
 */
data class CardWidget(val card: Card) : Widget
