/*
 * Wraps a single card details view so it can be passed as one object.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details

import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl.CardDetailsView

class CardDetailsViewHolder(
    val view: CardDetailsView
)
