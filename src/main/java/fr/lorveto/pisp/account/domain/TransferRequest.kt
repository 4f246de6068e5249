package fr.lorveto.pisp.account.domain

import org.threeten.bp.LocalDate

/**
 * The transfer a payment service provider asks the customer to approve.
 */
data class TransferRequest(
    val creditorName: String,
    val creditorAccount: String,
    val instructedAmount: PispAmount,
    val chargeBearer: String?,
    val transferType: String,
    val transferDate: LocalDate,
    val reason: String,
    val flowId: String,
    val chargeBearerAmount: PispAmount,
    val chargeBearerAvailable: List<String>,
    val customerJourney: CustomerJourney,
    val debtorAccounts: List<DebtorAccount>,
    val errorRedirectionUrlBackup: String
)
