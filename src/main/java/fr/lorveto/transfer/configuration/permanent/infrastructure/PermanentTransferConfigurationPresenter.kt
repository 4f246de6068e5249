package fr.lorveto.transfer.configuration.permanent.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.common.PermanentTransferErrorMapper
import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import java.math.BigDecimal
import java.util.Locale

class PermanentTransferConfigurationPresenter(
	private val clock: Clock,
	private val resources: Resources,
	private val formatter: DateFormatter,
	private val helper: PermanentTransferErrorMapper,
	private val view: PermanentTransferConfigurationView
) {

	/**
	 * Hide the loader.
	 */
	fun hideLoader() {
		view.hideLoader()
	}

	/**
	 * Display the loader.
	 */
	fun showLoader() {
		view.showLoader()
	}

	/**
	 * Display the amount.
	 * @param amount The amount to display.
	 */
	fun showAmount(amount: BigDecimal) {
		view.showAmount(amount.toString())
	}

	/**
	 * Display the end date.
	 * @param endTransferDate The end date to display.
	 */
	fun showEndDate(endTransferDate: LocalDate?) {
		// A null end date shows the permanent label instead of a date.
		view.showEndDate(formatDate(endTransferDate))
	}

	/**
	 * Display a generic error.
	 */
	fun showGenericError() {
		view.showGenericError()
	}

	/**
	 * Display the reason.
	 * @param reason The reason to display.
	 */
	fun showReason(reason: String) {
		view.showReason(reason)
	}

	/**
	 * Display the start date.
	 * @param startTransferDate The start date to display.
	 */
	fun showStartDate(startTransferDate: LocalDate) {
		view.showStartDate(formatDate(startTransferDate))
	}

	/**
	 * Convert a [LocalDate] to a [PermanentTransferDateViewModel],
	 * with a zero-based month and the start of the day in epoch milliseconds.
	 * @param minimumAllowedTransferLocalDate The minimum date allowed.
	 */
	private fun toDateModel(minimumAllowedTransferLocalDate: LocalDate): PermanentTransferDateViewModel {
		// Month is shifted back to zero-based for the picker, so March 15 gives month 2; the
		// milliseconds are midnight of that day in the clock zone.
		return PermanentTransferDateViewModel(
			minimumAllowedTransferLocalDate.year,
			minimumAllowedTransferLocalDate.monthValue - 1,
			minimumAllowedTransferLocalDate.dayOfMonth,
			minimumAllowedTransferLocalDate.atStartOfDay(clock.zone).toEpochSecond() * 1000
		)
	}

	/**
	 * Format the minimum allowed transfer date.
	 */
	fun showMinimumStartDate(minimumAllowedTransferDate: LocalDate) {
		view.showMinimumStartDate(toDateModel(minimumAllowedTransferDate))
	}

	/**
	 * Format the minimum allowed end date.
	 */
	fun showMinimumEndDate(minimumAllowedTransferDate: LocalDate) {
		view.showMinimumEndDate(toDateModel(minimumAllowedTransferDate))
	}

	/**
	 * Display the list of periodicity available.
	 */
	fun showPeriodicities(periodicityList: List<PermanentTransferPeriodicity>) {
		view.showPeriodicities(toPeriodicityItems(periodicityList))
	}

	/**
	 * Display an error.
	 * @param errorReturnCode The return code of the error.
	 */
	fun showError(errorReturnCode: String) {
		// A return code with no mapping falls back to the generic error.
		val errorMessages = helper.mapReturnCode(errorReturnCode)
		return if (errorMessages != null) {
			view.showError(errorMessages.titleId, errorMessages.errorMessageId)
		} else {
			view.showGenericError()
		}
	}

	/**
	 * Format the periodicity.
	 */
	private fun toPeriodicityItems(periodicityList: List<PermanentTransferPeriodicity>): List<PermanentTransferPeriodicity> {
		return periodicityList.map { periodicity ->
			val lowercaseLabel = periodicity.label.lowercase(Locale.getDefault())
			val periodicityWithFirstUppercaseLabel = lowercaseLabel.capitalizeFirstLetter()
			// The code is kept, so only the displayed label changes.
			PermanentTransferPeriodicity(periodicity.code, periodicityWithFirstUppercaseLabel)
		}
	}

    /**
     * Formats a date: the "today" label for the current date, the permanent label for null,
     * otherwise the formatted date.
     */
    private fun formatDate(date: LocalDate?): String {
        // Today's date is checked first; a null date never equals today, so it always falls
        // through to the permanent label.
        return when (date) {
            // Uses the injected clock, so "today" follows the clock zone rather than the device
            // default.
            LocalDate.now(clock) -> resources.getString(TransferStringResources.today_title)
            null -> resources.getString(TransferStringResources.permanent_transfer_permanent)
            else -> formatter.formatSmallDate(date)
        }
    }

}
