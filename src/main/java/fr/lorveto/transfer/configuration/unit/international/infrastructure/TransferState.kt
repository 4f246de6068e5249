/*
 * Mutable holder for the current transfer inputs. decimalCount defaults to 2, while each lateinit
 * field throws if it is read before it has been assigned.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import java.math.BigDecimal

class TransferState {

    internal lateinit var lastUpdatedAccount: TransferDirection
    internal var decimalCount: Int = 2
    internal lateinit var debitAmountCandidate: BigDecimal
    internal lateinit var creditAmountCandidate: BigDecimal
    internal lateinit var creditCurrencyCandidate: String
}
