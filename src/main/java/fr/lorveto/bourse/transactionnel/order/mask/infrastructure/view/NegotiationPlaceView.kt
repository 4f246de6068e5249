/*
 * Describes how negotiation places are shown: the view either hides them all or shows the given
 * list.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.NegotiationPlaceViewModel

interface NegotiationPlaceView {
    fun hideNegotiationPlaces()

    fun showNegotiationPlaces(
        negotiationPlaces: List<NegotiationPlaceViewModel>
    )
}
