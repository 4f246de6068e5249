/*
 * Sends the international summary data through InternationalSummaryMapper and shows the resulting
 * model on the view in a single step. The settlement date becomes the displayed transfer date, and
 * the SMS transaction date-time supplies the save date and time.
 */
package fr.lorveto.transfer.summary.unit.international.infrastructure

import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.confirmation.unit.international.domain.UnitInternationalTransferConfirmationAmountDetail as AmountDetail
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class InternationalSummaryPresenter(
    private val view: InternationalSummaryView,
    private val errorPresenter: TransferErrorHandler,
    private val transformer: InternationalSummaryMapper
) {

    /**
     * No value is checked here. Nulls are passed to the mapper, which turns missing values into
     * empty text.
     */
    fun present(
        settlementDate: LocalDate?,
        transactionSmsDateTime: LocalDateTime?,
        reason: String?,
        sentAmount: AmountDetail?,
        receivedAmount: AmountDetail?,
        reference: String,
        isUserPro: Boolean?
    ) {
        view.showSummary(
            transformer.toDisplayModel(
                transferDate = settlementDate,
                saveDateTime = transactionSmsDateTime,
                reason = reason,
                sentAmount = sentAmount,
                receivedAmount = receivedAmount,
                reference = reference,
                isUserPro = isUserPro
            )
        )
    }
}
