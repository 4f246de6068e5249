package fr.lorveto.pisp

import fr.lorveto.pisp.account.domain.DebtorAccount
import org.threeten.bp.LocalDate
import java.math.BigDecimal

/**
 * What the payment initiation flow keeps between its screens: the transfer request read from the
 * bank, the account the customer debits, and the strong authentication that follows.
 */
class PispTransferState {

    var transferRequestId: String = ""
    var traceId: String = ""

    var debtorAccounts: List<DebtorAccount> = emptyList()
    lateinit var debtorAccountSelected: DebtorAccount

    var amount: BigDecimal = BigDecimal.ZERO
    var amountCurrency: String = ""
    var chargeTotal: BigDecimal = BigDecimal.ZERO
    var currencySymbol: String = ""
    var beneficiaryName: String = ""
    var beneficiaryAccount: String = ""
    lateinit var transferDate: LocalDate
    var reason: String = ""

    /** Page the bank gives to send the customer back to on an error. */
    var sourceId: String? = null
    /** Backup page for errors, used when no [sourceId] is known. */
    var sourceLabel: String? = null

    var isInstantTransfer: Boolean = false
    var scaId: String = ""
    /** Transaction id of the validation, shown with the digital key. */
    var chargeBearer: String? = null
    var redirectUrl: String? = null

    /** Frequency, start date, end date and type of the transaction the authentication covers. */
    var sourceCode: String? = null
    var statusMessage: String? = null
    var errorCode: String? = null
    var transactionType: String? = null

    fun hasScaId(): Boolean = scaId.isNotEmpty()

    fun hasTransferRequestId(): Boolean = transferRequestId.isNotEmpty()
}
