/*
 * Returns the direction-of-negotiation view it was given at construction, so that callers can
 * obtain it.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.directionofnegotiation.DirectionOfNegotiationView

class DirectionOfNegotiationModule(val view: DirectionOfNegotiationView) {

    fun provideDirectionOfNegotiationView(): DirectionOfNegotiationView = view
}
