/*
 * Formats transfer state for InternalTransferView and forwards the parent-level call to
 * TransferRouteView. showTransfer builds one InternalTransferCurrentState from the amount, date,
 * reason and allowed date range. showTransferDate refreshes only the date text after a new pick.
 * Date texts use the "today" resource label when the date equals the current day of the injected
 * clock, so the label depends on that clock's zone. showPermanentTransferDescription passes the
 * AccountMessageResolver result for the two accounts on to the view.
 */
package fr.lorveto.transfer.configuration.unit.internal.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.configuration.common.AccountMessageResolver
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount
import java.math.BigDecimal
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class InternalTransferPresenter(
    private val view: InternalTransferView,
    private val parentView: TransferRouteView,
    private val resources: Resources,
    private val formatter: DateFormatter,
    private val clock: Clock,
    private val permanentTransferDescriptionBuilder: AccountMessageResolver
) {

    fun showTransfer(
        amount: BigDecimal,
        transferDate: LocalDate,
        reason: String,
        minimumAllowedTransferLocalDate: LocalDate,
        maximumAllowedTransferLocalDate: LocalDate
    ) {
        val transferDateViewModel = createTransferDateViewModel(
            transferDate,
            minimumAllowedTransferLocalDate,
            maximumAllowedTransferLocalDate
        )

        // Zero or negative amounts show as an empty field rather than "0", while 12.50 shows as
        // "12.50".
        val amountText = if (amount > BigDecimal.ZERO) amount.toString() else ""
        val transferDateText = transferDate.formatTransferDate()

        view.showCurrentState(
            InternalTransferCurrentState(
                amountText,
                transferDateText,
                reason,
                transferDateViewModel
            )
        )
    }

    /**
     * The description comes from resolveError on the credit and debit accounts. The
     * feature-disabled flag is passed to the view's isPermanentTransfer parameter.
     */
    fun showPermanentTransferDescription(
        creditAccount: CreditAccount,
        debitAccount: DebitAccount,
        isFeatureDisabled: Boolean
    ) =
        with(view) {
            showPermanentDescription(
                permanentTransferDescriptionBuilder.resolveError(
                    creditAccount,
                    debitAccount
                ), isFeatureDisabled
            )
        }


    fun hideLoader() = view.hideLoader()

    /**
     * Only calls showProgress on the parent view; nothing else happens here.
     */
    fun navigateToParent() = parentView.showProgress()

    fun showTransferDate(transferDate: LocalDate) =
        transferDate.formatTransferDate().let {
            view.showTransferDateText(it)
        }

    /**
     * The month shift is the inverse of the +1 in InternalTransferInputPresenter.onDateSelected,
     * so monthValue 3 gives 2. Each bound is the start of that day in the clock's zone, and its
     * epoch seconds are multiplied by 1000 to get milliseconds.
     */
    private fun createTransferDateViewModel(
        date: LocalDate,
        minimumAllowedTransferLocalDate: LocalDate,
        maximumAllowedTransferLocalDate: LocalDate
    ) =
        InternalTransferDateViewModel(
            year = date.year,
            // zero-based month, as expected by date pickers
            month = date.monthValue - 1,
            dayOfMonth = date.dayOfMonth,
            minDate = minimumAllowedTransferLocalDate.atStartOfDay(clock.zone)
                .toEpochSecond() * 1000,
            maxDate = maximumAllowedTransferLocalDate.atStartOfDay(clock.zone)
                .toEpochSecond() * 1000
        )

    /**
     * Compares the date with today in the clock's zone. Any other day, past or future, goes
     * through formatSmallDate.
     */
    private fun LocalDate.formatTransferDate(): String =
        if (this == LocalDate.now(clock)) {
            resources.getString(TransferStringResources.todayLabel)
        } else {
            formatter.formatSmallDate(this)
        }
}
