/*
 * Turns confirmation data and interactor outcomes into calls on TransferConfirmationView, with
 * each public method ending in one view call. showConfirmation builds nested view models,
 * formatting amounts as euros, dates as long dates and the credit IBAN through the injected
 * formatters. showError first maps the exception through errorPresenter. Missing optional values
 * mostly become empty strings, so the view receives finished text.
 */
package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.R
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.confirmation.unit.international.domain.UnitInternationalTransferConfirmationAmountDetail
import java.math.BigDecimal

class TransferConfirmationPresenter(
    private val view: TransferConfirmationView,
    private val errorPresenter: TransferErrorHandler,
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val ibanFormatter: IbanFormatter,
    private val percentageFormatter: PercentFormatter
) {

    companion object

    fun onLoadSuccess() {
        view.displayNoFees()
    }

    /**
     * Selects the string resource id and passes it to displaySecurityCheckPopUp: the HelloBank
     * application name wins over a BPF segment, and any other case gets the default title.
     */
    fun showTitle(
        applicationName: String,
        userSegment: ProfileType
    ) {
        view.displaySecurityCheckPopUp(
            if (applicationName == ApplicationName.HELLOBANK.value) R.string.confirmationTitleHelloBank else if (userSegment.isBpf()) R.string.confirmationTitleBpf else R.string.confirmationTitle
        )
    }

    /**
     * Uses the same precedence as showTitle, with the subtitle resources.
     */
    fun showSubtitle(
        applicationName: String,
        userSegment: ProfileType
    ) {
        view.displaySecurityCheckPopUp(
            if (applicationName == ApplicationName.HELLOBANK.value) R.string.confirmationSubtitleHelloBank else if (userSegment.isBpf()) R.string.confirmationSubtitleBpf else R.string.confirmationSubtitle
        )
    }

    fun showDeviceName(deviceName: String) {
        view.displayRemoteStrongAuthenticationWithKeyPass(deviceName)
    }

    fun showSmsTransaction(idTransactionSMS: String) {
        view.displaySmsAuthentication(idTransactionSMS)
    }

    /**
     * errorPresenter converts the exception into the display model the view expects.
     */
    fun showError(exception: BnpNetworkException) {
        view.displayError(errorPresenter.toDisplayModel(exception))
    }

    fun showTransactionReference(transactionId: String) {
        view.displayLocalStrongAuthenticationWithKeypass(transactionId)
    }

    fun onDismiss() {
        view.displayTechnicalError()
    }

    fun onNavigateBack() {
        view.displayNoExchangeRate()
    }

    fun onHomeClicked() {
        view.displaySummary()
    }

    fun onSecureSignature() {
        view.displaySummaryWithWarning()
    }

    fun onDone() {
        view.displayWarning()
    }

    fun showConfirmation(
        debitAccountName: String,
        debitAccountIban: String,
        debitAccountBalance: BigDecimal,
        debitAccountFutureBalance: BigDecimal?,
        creditAccountName: String,
        creditAccountIban: String,
        transferDate: org.threeten.bp.LocalDate?,
        reason: String?,
        amountIn: UnitInternationalTransferConfirmationAmountDetail?,
        amountOut: UnitInternationalTransferConfirmationAmountDetail?,
        rate: BigDecimal?,
        fees: BigDecimal?,
        totalAmount: BigDecimal?,
        feesPercentage: BigDecimal?
    ) {
        // The debit IBAN is passed through unchanged, while the credit IBAN goes through
        // ibanFormatter. Balances and totalAmount are formatted as euros whatever the transfer
        // currencies are. Sent and received amounts use the raw BigDecimal text with a comma, so
        // 12.50 USD becomes "12,50 USD". The rate line appears only when both amountOut and rate
        // are present and carries the received currency: rate 1.0842 with amountOut in USD fills
        // exchangeRateValue with "1,0842" and "USD". Otherwise the rate line is "".
        view.displayTransferConfirmationData(UnitInternationalTransferDetailsViewModel(

            debitAccountViewModel = DebitAccountViewModel(
                accountName = debitAccountName,
                formattedIban = debitAccountIban,
                balance = debitAccountBalance.formatAmount(),
                futureBalance = debitAccountFutureBalance?.formatAmount()
            ),

            creditAccountViewModel = CreditAccountViewModel(
                accountName = creditAccountName,
                formattedIban = ibanFormatter.formatIban(creditAccountIban)
            ),

            transferDetails = TransferDetailsViewModel(
                transferDate = transferDate?.formatDate() ?: "",
                reason = reason ?: "",
                sentAmount = amountIn?.let { "${it.amount.toString().replaceDotWithComma()} ${it.currency}" } ?: "",
                receivedAmount = amountOut?.let { "${it.amount.toString().replaceDotWithComma()} ${it.currency}" } ?: "",
                rate = amountOut?.let { amount -> rate?.let { resources.getString(R.string.exchangeRateValue, rate.toString().replaceDotWithComma(), amount.currency) } } ?: "",
                fees = fees.formatFees(),
                totalAmount = totalAmount?.formatAmount() ?: "",
                feesPercentage = feesPercentage.formatFeesPercentage()
            )
        ))
    }

    /**
     * Only swaps the decimal separator; there is no grouping or rounding, so the BigDecimal keeps
     * its scale.
     */
    private fun String.replaceDotWithComma() = replace(".", ",")

    /**
     * Formats the date as a long date, places it in estimatedReceiptDateValue, and hands the
     * finished message to the view.
     */
    fun showEstimatedReceiptDate(estimatedReceiptDate: org.threeten.bp.LocalDate) {
        val message = resources.getString(R.string.estimatedReceiptDateValue, estimatedReceiptDate.formatDate())
        view.displayEstimatedReceiptDate(message)
    }

    private fun org.threeten.bp.LocalDate.formatDate(): String = dateFormatter.formatLongDate(this)

    /**
     * Always uses the euro code and euro decimal count, with at most two digits after the
     * separator.
     */
    private fun BigDecimal.formatAmount() : String = currencyFormatter.formatNumber(
        value = this,
        currencyCode = Currency.EURO.code,
        maxDigits = 2,
        decimalCount = Currency.EURO.decimalCount
    )

    /**
     * Null and zero both fall back to the noFees text: 0.00 converts to 0f, becomes null and takes
     * the elvis branch. A value such as 3.50 is formatted as a euro amount.
     */
    private fun BigDecimal?.formatFees(): String {
        // transfer out fees is always in euro
        return (if (this?.toFloat() == 0f) null else this?.let { formatAmount() }) ?: resources.getString(R.string.noFees)
    }

    /**
     * Returns null rather than an empty string for a missing or zero percentage, which is why
     * feesPercentage is nullable in the view model. Otherwise the scaled percent is placed in
     * feesPercentageValue.
     */
    private fun BigDecimal?.formatFeesPercentage(): String? {
        return if (this ==null || this.toFloat() == 0f) null else resources.getString(R.string.feesPercentageValue, percentageFormatter.formatScaledPercent(this))
    }

}
