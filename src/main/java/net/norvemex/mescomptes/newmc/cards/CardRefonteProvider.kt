/*
 * Exposes a CardsViewModel through one read-only cardRefonte property for implementers.
 */
package net.norvemex.mescomptes.newmc.cards

import fr.lorveto.mescomptes.card.refonte.CardsViewModel

internal interface CardRefonteProvider {

    val cardRefonte: CardsViewModel
}
