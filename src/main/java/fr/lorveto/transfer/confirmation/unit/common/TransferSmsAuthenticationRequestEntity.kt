/*
 * Serializable request carrying a transfer's ids, amount, fee split, beneficiary email, types and
 * SMS authentication transaction id.
 */
package fr.lorveto.transfer.confirmation.unit.common

import java.io.Serializable
import java.math.BigDecimal

data class TransferSmsAuthenticationRequestEntity(
    val transferId: String,
    val beneficiaryId: String,
    val amount: BigDecimal,
    val feeRepartitionType: String,
    val beneficiaryMail: String,
    val transferType: String,
    val operationType: String,
    val smsAuthenticationTransactionId: String
) : Serializable
