/*
 * Models the outcome of a transfer-route lookup as one of three cases. The first is a foreign
 * transfer carrying amounts, currency, an optional rate, fees, a route code and mapped
 * additional-data fields. The others are a transfer that is not foreign, or a failure holding the
 * NetworkException.
 */
package fr.lorveto.transfer.configuration.infrastructure

import java.math.BigDecimal

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField

sealed class TransferResult {
    data class ForeignTransfer(
        val debitAmount: BigDecimal,
        val creditAmount: BigDecimal,
        val creditCurrency: String,
        val exchangeRate: BigDecimal?,
        val additionalData: List<AdditionalDataField>,
        val fees: BigDecimal?,
        val routeCode: String?,
        val isCountryCurrency: Boolean,
        val beneficiaryAdditionalData: List<AdditionalDataField>
    ) : TransferResult()

    object NotForeignTransfer : TransferResult()
    data class Failure(val exception: NetworkException) : TransferResult()
}
