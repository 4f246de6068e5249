/*
 * Turns transfer domain values into what the external transfer screen displays. presentTransfer is
 * the central path: it builds the date picker model, formats the date, and picks a currency
 * drawable and a picker visibility. It then pushes one ExternalTransferCurrentState to the screen.
 * The injected clock decides which day counts as today and which zone the picker bounds are
 * computed in. The other methods forward single updates to the screen or to the parent route view.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

import android.content.res.Resources
import android.view.View
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.R
import fr.lorveto.transfer.configuration.common.AccountMessageResolver
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount
import java.math.BigDecimal
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class ExternalTransferScreenPresenter(
    val view: ExternalTransferScreen,
    val parentView: TransferRouteView,
    val deviceManager: DeviceInfoManager,
    private val resources: Resources,
    private val formatter: DateFormatter,
    private val clock: Clock,
    private val permanentTransferDescriptionBuilder: AccountMessageResolver
) {

    fun buildDateViewModel(
        date: LocalDate,
        minimumAllowedTransferLocalDate: LocalDate,
        maximumAllowedTransferLocalDate: LocalDate,
        isTransferDateEnabled: Boolean
    ): ExternalTransferDateViewModel {
        // Each bound is midnight of its date in the clock's zone, turned from epoch seconds into
        // milliseconds by multiplying by 1000.
        val minDate =
            minimumAllowedTransferLocalDate.atStartOfDay(clock.zone).toEpochSecond() * 1000
        val maxDate = maximumAllowedTransferLocalDate.atStartOfDay(clock.zone).toEpochSecond() * 1000
        return ExternalTransferDateViewModel(
            year = date.year,
            month = date.monthValue - 1, // Our domain is 1 indexed but the UI is 0 indexed
            dayOfMonth = date.dayOfMonth,
            minDate = minDate,
            maxDate = maxDate,
            isTransferDateEnabled = isTransferDateEnabled
        )
    }

    fun formatDate(date :LocalDate) : String{
        // Only an exact match with today's date from the injected clock gets the "today" resource
        // string. Every other date, past or future, goes through the short formatter.
        return when (date) {
            LocalDate.now(clock) -> resources.getString(R.string.transfer_today)
            else -> formatter.formatSmallDate(date)
        }
    }

    fun presentTransfer(
        amount: BigDecimal,
        transferDate: LocalDate,
        reason: String,
        currency: Currency,
        minimumAllowedTransferDate : LocalDate,
        maximumAllowedTransferDate: LocalDate,
        isTransferDateEnabled: Boolean,
        areInternationalTransfersActivated: Boolean
    ) {
        val transferDateViewModel = buildDateViewModel(transferDate,
            minimumAllowedTransferDate,
            maximumAllowedTransferDate,
            isTransferDateEnabled)
        // Only the euro gets the checkmark drawable, and every other currency gets resource id 0.
        val currencyDrawable =  if (currency == Currency.EURO) R.drawable.ic_checkmark else 0
        // Zero or negative amounts show an empty field rather than a number. For example, 0 gives
        // "" and 12.50 gives "12.50".
        val amountAsText = if (amount > BigDecimal.ZERO) amount.toString() else ""
        val dateString = formatDate(transferDate)
        val currencyViewModel = CurrencyViewModel(currency.code,currencyDrawable)
        // When international transfers are off, GONE removes the currency picker from the layout
        // instead of only hiding it.
        val currencyPickerVisibility = if (areInternationalTransfersActivated) View.VISIBLE else View.GONE
        view.showState(
            ExternalTransferCurrentState(amountAsText,
                dateString,
                reason,
                currencyViewModel,
                transferDateViewModel,
                currencyPickerVisibility)
        )
    }


    fun refreshNetworkState() {
        // The error is set visible exactly when the device is not a tablet.
        view.setNetworkErrorVisible(!deviceManager.isTablet)
    }

    fun presentDescription(creditAccount: CreditAccount, debitAccount: DebitAccount, isFeatureDisabled : Boolean) {
        // The resolver's result reaches the screen unchanged, and showDescription accepts a null
        // description along with the disabled flag.
        val description = permanentTransferDescriptionBuilder.resolveError(creditAccount, debitAccount)
        view.showDescription(description, isFeatureDisabled)
    }

    fun hideLoading() {
        view.hideLoader()
    }

    fun showCurrency(currency: String) {
        view.showCurrency(currency)
    }


    fun clearForm() {
        view.clearFields()
    }

    fun navigateToParent() {
       // Only asks the parent route view to show its progress indicator.
       parentView.showProgress()
    }

    fun showTransferDate(transferDate: LocalDate) {
        // Uses the same "today" rule as formatDate.
        view.showTransferDate(formatDate(transferDate))
    }
}
