package fr.lorveto.transfer.configuration.permanent.infrastructure

import fr.lorveto.transfer.common.TextSanitizer
import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import fr.lorveto.transfer.configuration.permanent.interactor.PermanentTransferConfigInteractor
import org.threeten.bp.LocalDate
import java.math.BigDecimal

/**
 * @param interactor The permanent transfer configuration interactor.
 * @param transferReasonNormalizer The normalizer for the transfer reason.
 */
class PermanentTransferConfigurationController(
	private val interactor: PermanentTransferConfigInteractor,
	private val transferReasonNormalizer: TextSanitizer
) {

	/**
	 * Display permanent transfer data.
	 */
	fun refresh() {
		interactor.load()
	}

	/**
	 * Reset end date.
	 */
	fun clearEndDate() {
		interactor.setEndDate(null)
	}

	/**
	 * On amount digits changed.
	 * @param amount The new amount.
	 */
	fun updateAmount(amount: String) {
		// Invalid input becomes zero instead of failing, so the interactor always receives an
		// amount.
		interactor.setAmount(transformToBigDecimal(amount))
	}

	/**
	 * On end date selected.
	 * @param year The selected year.
	 * @param month The selected month (0-11, januari to december).
	 * @param dayOfMonth The day of the month.
	 */
	fun onEndDateSelected(year: Int, month: Int, dayOfMonth: Int) {
		// The picker month is zero-based, so 0 becomes January (1); an impossible day such as
		// February 30 makes LocalDate.of throw.
		interactor.setEndDate(LocalDate.of(year, month + 1, dayOfMonth))
	}

	/**
	 * On periodicity selected.
	 */
	fun selectPeriodicity(periodicityDomain: PermanentTransferPeriodicity) {
		interactor.setPeriodicity(periodicityDomain)
	}

	/**
	 * On reason selected.
	 */
	fun selectReason(reason: String) {
		// The reason is sanitized before it reaches the interactor.
		interactor.setReason(transferReasonNormalizer.sanitize(reason))
	}

	/**
	 * On start date selected.
	 * @param year The selected year.
	 * @param month The selected month (0-11, januari to december).
	 * @param dayOfMonth The day of the month.
	 */
	fun onStartDateSelected(year: Int, month: Int, dayOfMonth: Int) {
		// Same zero-based month shift as the end date.
		interactor.setStartDate(LocalDate.of(year, month + 1, dayOfMonth))
	}

	/**
	 * Transform a String to a BigDecimal.
	 * Removes white spaces and replaces commas by points; an invalid amount gives zero.
	 */
	private fun transformToBigDecimal(amount: String): BigDecimal {
		// Spaces are removed and a comma becomes a point, so "1 234,50" becomes 1234.50.
		val amountCleaned = amount
			.replace(" ", "")
			.replace(",", ".")

		// An empty string or text such as "abc" gives zero.
		return try {
			BigDecimal(amountCleaned)
		} catch (e: NumberFormatException) {
			BigDecimal.ZERO
		}
	}

}
