/*
 * Cleans raw form input before handing it to the initialisation interactor. Amounts lose their
 * spaces and use a dot as decimal separator, reasons are reduced to a restricted character set,
 * and picker dates arrive with a 0-based month. The cancel, confirm and dismiss actions are each
 * forwarded to a single interactor call.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

import fr.lorveto.transfer.configuration.unit.external.interactor.TransferInitialisationInteractor
import java.math.BigDecimal
import java.text.Normalizer
import org.threeten.bp.LocalDate

class ExternalTransferInputPresenter(
    private val interactor: TransferInitialisationInteractor,
) {

    fun onAmountChanged(amount: String) {
        // Example: "1 234,50" becomes "1234,50", then "1234.50", which gives BigDecimal 1234.50.
        val cleanedAmount = amount.removeSpaces()
        val parsedAmount = parseAmount(cleanedAmount.replaceCommaWithDot())
        interactor.setAmount(parsedAmount)
    }

    fun onReasonChanged(reason: String) {
        // Example: "Cœur à" loses its combining accent to give "Cœur a", then œ becomes oe, giving
        // "Coeur a". Any character still outside the allowed set is replaced by a space.
        val cleanedReason =
            Normalizer.normalize(reason, Normalizer.Form.NFD) // Normalize accents
                .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
                .replace("œ".toRegex(), "oe")
                .replace(Regex("[^a-zA-Z0-9-,.: ]"), " ") // Spaces are already allowed by the regex

        interactor.setReason(cleanedReason)
    }

    fun onDateSelected(selectedYear: Int, selectedMonth: Int, selectedDayOfMonth: Int) {
        // The picker month is 0-based, so 0 becomes month 1. An impossible day makes LocalDate.of
        // throw.
        val newTransferDate = LocalDate.of(selectedYear, selectedMonth + 1, selectedDayOfMonth)
        interactor.setTransferDate(newTransferDate)
    }

    /**
     * Unparseable input, including an empty string, yields zero instead of an exception.
     */
    private fun parseAmount(input: String): BigDecimal {
        return try {
            BigDecimal(input)
        } catch (_: NumberFormatException) {
            BigDecimal.ZERO
        }
    }

    fun onCancel() {
        interactor.validateAmountAndReference()
    }

    fun onConfirm() {
        interactor.handleCreditAccount()
    }

    fun onDismiss() {
        interactor.selectAccount()
    }

    private fun String.removeSpaces(): String {
        return this.replace(" ", "")
    }

    private fun String.replaceCommaWithDot(): String {
        return this.replace(",", ".")
    }

}
