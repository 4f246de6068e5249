/*
 * Turns raw form input into domain values and hands each one to InternalTransferInteractor.
 * Amounts are cleaned and parsed into BigDecimal, reasons are stripped down to plain characters,
 * and picker selections become a LocalDate. onStart asks the interactor to load and show the
 * initial state.
 */
package fr.lorveto.transfer.configuration.unit.internal.infrastructure

import fr.lorveto.transfer.configuration.unit.internal.interactor.InternalTransferInteractor
import java.math.BigDecimal
import java.text.Normalizer
import org.threeten.bp.LocalDate

class InternalTransferInputPresenter(private val interactor: InternalTransferInteractor) {

    fun onStart() {
        interactor.initialise()
    }

    /**
     * Spaces are removed and a comma becomes a dot, so "1 234,50" becomes "1234,50", then
     * "1234.50", then BigDecimal 1234.50.
     */
    fun onAmountChanged(amount: String) =
        amount
            .removeSpaces()
            .replaceCommaWithDot()
            .parseAmount()
            .let {
                interactor.onAmountChanged(it)
            }

    fun onReasonChanged(reason: String) =
        reason
            .normalize()
            .let {
                interactor.onReasonChanged(it)
            }

    fun onDateSelected(selectedYear: Int, selectedMonth: Int, selectedDayOfMonth: Int) =
        LocalDate.of(
            selectedYear,
            selectedMonth + 1, // weird, month starts from 0 coming from native pickers.
            selectedDayOfMonth
        ).let {
            interactor.onTransferDateChanged(it)
        }

    private fun String.removeSpaces(): String =
        replace(" ", "")

    private fun String.replaceCommaWithDot(): String =
        replace(",", ".")

    /**
     * Empty or non-numeric text gives zero rather than throwing, so the interactor's
     * positive-amount check simply fails.
     */
    private fun String.parseAmount() =
        try {
            toBigDecimal()
        } catch (exception: NumberFormatException) {
            BigDecimal.ZERO
        }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the marks are then
     * removed, so "é" becomes "e". "œ" becomes "oe", and any other character outside ASCII
     * letters, digits and the listed punctuation becomes a space.
     */
    private fun String.normalize() = Normalizer
        .normalize(this, Normalizer.Form.NFD)
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        .replace("œ".toRegex(), "oe")
        .replace("[^a-zA-Z0-9-,.: ]".toRegex(), " ")
}
