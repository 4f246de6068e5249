/*
 * Classifies an order as funds, bonds or securities.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderType

class OrderReferenceTypeBuilder {

    companion object {
        private const val FUNDS = "OP"
        private const val OTHER_UNIT_TYPE = "Part ou Pourcentage"
    }

    fun resolveOrderType(orderReference: String, unitType: String): OrderType {
        return when {
            // The prefix wins over the unit type; a reference under two characters makes substring
            // throw StringIndexOutOfBoundsException.
            orderReference.substring(0, 2) == FUNDS -> OrderType.FUNDS_TYPE
            unitType == OTHER_UNIT_TYPE -> OrderType.BONDS_TYPE
            else -> OrderType.SECURITIES_TYPE
        }
    }

}
