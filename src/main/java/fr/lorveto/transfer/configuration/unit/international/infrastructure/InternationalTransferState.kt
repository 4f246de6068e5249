/*
 * Mutable holder for one international transfer's amounts, credit currency, fees, rate, route
 * code, beneficiary name and display flags.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import java.math.BigDecimal

class InternationalTransferState {
    /**
     * Reading this lateinit property before assignment throws.
     */
    lateinit var debitAmount: BigDecimal
    lateinit var creditAmount: BigDecimal
    lateinit var creditCurrency: String
    var fees: BigDecimal? = null
    var exchangeRate: BigDecimal? = null
    var routeCode: String? = null
    var beneficiaryName: String? = null
    var feeIncluded: Boolean = false
    var exchangeRateVisible: Boolean = false
    var decimalCount: Int = 2
}
