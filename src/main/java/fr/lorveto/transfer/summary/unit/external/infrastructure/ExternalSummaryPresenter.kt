/*
 * Formats the raw figures of a saved external transfer into text and hands them to the summary
 * view in a single call. The amount shown is the first element of the pair that the amount
 * formatter returns from the currency, the amount and the foreign-currency amount.
 */
package fr.lorveto.transfer.summary.unit.external.infrastructure

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.formatter.TransferAmountFormatter
import fr.lorveto.transfer.summary.unit.common.UnitTransferSummaryDisplayModel
import fr.lorveto.transfer.summary.unit.common.UnitSummaryView
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class ExternalSummaryPresenter(
    private val view: UnitSummaryView,
    private val amountToDisplayTransformer: TransferAmountFormatter,
    private val dateFormatter: DateFormatter
) {

    fun present(
        amount: BigDecimal,
        reason: String,
        saveDateTime: LocalDateTime,
        executionDate: LocalDate?,
        reference: String,
        currency: Currency,
        foreignCurrencyAmount: BigDecimal,
        exceedsCeilingOrCumulatedAmount: Boolean,
        isUserPro: Boolean?
    ) {
        // A missing execution date shows as the literal text NC rather than an empty field. Both
        // the save date and the save time come from the same saveDateTime. The security-check flag
        // and the pro-icon flag reach the model unchanged.
        view.showSummary(
                UnitTransferSummaryDisplayModel(
                    amount = amountToDisplayTransformer.formatAmounts(currency, amount, foreignCurrencyAmount).first,
                    reason = reason,
                    saveDate = dateFormatter.formatSmallDateTime(saveDateTime),
                    saveTime = dateFormatter.formatShortHourFrench(saveDateTime),
                    executionDate = executionDate?.let { dateFormatter.formatSmallDate(it) } ?: "NC",
                    reference = reference,
                    shouldSecurityChecksBeVisible = exceedsCeilingOrCumulatedAmount,
                    shouldShowProIcon = isUserPro
                )
        )
    }
}
