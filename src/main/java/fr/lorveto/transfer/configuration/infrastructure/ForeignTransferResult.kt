/*
 * Outcome of a foreign-transfer request. Idle means there is no result yet. ForeignTransfer
 * carries the amounts, credit currency and optional rate, fees, route code and rule lists. Failure
 * wraps the NetworkException.
 */
package fr.lorveto.transfer.configuration.infrastructure

import fr.lorveto.shared.network.exception.NetworkException
import java.math.BigDecimal

sealed class ForeignTransferResult {
    object Idle : ForeignTransferResult()

    data class ForeignTransfer(
        val debitAmount: BigDecimal,
        val creditAmount: BigDecimal,
        val creditCurrency: String,
        val exchangeRate: BigDecimal?,
        val basicRules: List<JsonBasicRulesResponse>?,
        val fees: BigDecimal?,
        val routeCode: String?,
        val isCountryCurrency: Boolean,
        val beneficiaryBasicRules: List<JsonBasicRulesResponse>?
    ) : ForeignTransferResult()

    data class Failure(val exception: NetworkException) : ForeignTransferResult()
}
