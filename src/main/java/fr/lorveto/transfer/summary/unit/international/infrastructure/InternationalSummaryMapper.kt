/*
 * Turns the nullable raw data of an international transfer into its display model. Each missing
 * transfer date, reason or amount is replaced with an empty string through orEmpty. The sent and
 * received amounts are each formatted with their own currency code, so the two can show different
 * currencies. The save date and time are passed to the date formatter even when null, so whether
 * they end up null depends on that formatter.
 */
package fr.lorveto.transfer.summary.unit.international.infrastructure

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.transfer.confirmation.unit.international.domain.UnitInternationalTransferConfirmationAmountDetail as AmountDetail
import fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class InternationalSummaryMapper(
    private val transferExecutionDateFormatter: ExecutionDateFormatter,
    private val currencyFormatter: CurrencyFormatter
) {

    fun toDisplayModel(
        transferDate: LocalDate?,
        saveDateTime: LocalDateTime?,
        reason: String?,
        sentAmount: AmountDetail?,
        receivedAmount: AmountDetail?,
        reference: String,
        isUserPro: Boolean?
    ): UnitInternationalTransferSummaryDisplayModel =
        UnitInternationalTransferSummaryDisplayModel(
            date = transferDate?.let { transferExecutionDateFormatter.formatDate(it) }.orEmpty(),
            reason = reason.orEmpty(),
            sentAmount = sentAmount?.let { formatAmount(it.amount, it.currency) }.orEmpty(),
            receivedAmount = receivedAmount?.let { formatAmount(it.amount, it.currency) }.orEmpty(),
            saveDate = transferExecutionDateFormatter.formatDateTime(saveDateTime),
            saveTime = transferExecutionDateFormatter.formatLocalDateTime(saveDateTime),
            reference = reference,
            isUserPro = isUserPro
        )

    /**
     * The same value 2 is passed for both digit arguments of formatNumber, whatever currency code
     * the amount carries.
     */
    private fun formatAmount(amount: BigDecimal, currency: String) =
        currencyFormatter.formatNumber(amount, currency, 2, 2)
}
