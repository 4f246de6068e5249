/*
 * Bundles a negotiation place with one cash availability and their decimal counts; cash uses two
 * decimals unless another count is given.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.domain.Availability
import fr.lorveto.bourse.transactionnel.order.mask.domain.NegotiationPlace

data class AvailabilityInformation(
    val quantity: NegotiationPlace,
    val cash: Availability,
    val quantityNumberOfDecimals: Int,
    val cashNumberOfDecimals: Int = 2
)
