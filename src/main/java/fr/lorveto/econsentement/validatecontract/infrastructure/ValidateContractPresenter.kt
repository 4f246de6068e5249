/*
 * Formats data for the contract validation screen and pushes it to the view. Checkbox entities
 * become view models, and dates become localized strings built from resources. Network errors
 * become either a no-network state or an error converted by the error provider.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractStatusViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.bellaren.network.repository.GenericOtpException
import fr.lorveto.econsentement.AppStrings
import fr.lorveto.econsentement.validatecontract.interactor.AcceptanceCheckBoxEntity
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.NetworkException
import java.util.Locale

class ValidateContractPresenter(
    private val view: ValidateContractView,
    private val errorPresenter: ErrorProvider,
    private val resources: Resources,
    private val dateFormatter: DateFormatter
){
    fun presentCheckBoxes(checkBoxes: List<AcceptanceCheckBoxEntity>) {
        val checks = checkBoxes.map { toCheckBoxViewModel(it) }
        this.view.showCheckBoxes(checks)
    }

    /**
     * Fills the endDateFormat resource with the day number as unpadded text, the full French month
     * name and the year. For example, day 5 of March gives "5", "mars" and the year as text.
     */
    fun showEndDate(date: org.threeten.bp.LocalDate) {
        val dayOfMonth = date.dayOfMonth
        val month = date.month.getDisplayName(org.threeten.bp.format.TextStyle.FULL, Locale.FRANCE)
        val year = date.year

        this.view.showEndDate(
            this.resources.getString(AppStrings.endDateFormat, dayOfMonth.toString(), month, year.toString())
        )
    }

    fun presentError(e: NetworkException) {
        // A GenericOtpException is shown as the no-network state. Every other exception goes
        // through the error provider to the inline error, not the dialog.
        when (e) {
            is GenericOtpException -> {
                this.view.showNoNetwork()
            }
            else -> {
                this.view.showError(this.errorPresenter.toError(e))
            }
        }
    }

    /**
     * Formats the date in the small date format, puts it into the end-of-reflection resource text
     * and wraps that text in a summary view model.
     */
    fun showEndReflectionDate(endReflectionDate: org.threeten.bp.LocalDate) {
        val text = this.resources.getString(
            StringResources.waiting_contract_end_of_reflection_date, this.dateFormatter.formatSmallDate(endReflectionDate)
        )
        this.view.showSummary(WaitingContractStatusViewModel(text))
    }

    private fun toCheckBoxViewModel(checkBox: AcceptanceCheckBoxEntity): AcceptanceCheckBoxViewModel =
        AcceptanceCheckBoxViewModel(checkBox.id, checkBox.text, checkBox.checked)

    /**
     * Unlike presentError, this always uses the error dialog. It accepts a null exception and
     * passes it to the error provider unchanged.
     */
    fun showError(e: NetworkException? = null) {
        this.view.showErrorDialog(this.errorPresenter.toError(e))
    }

    fun setButtonState(buttonState: Boolean) {
        view.setButtonEnabled(buttonState)
    }

    fun dismiss() {
        this.view.finish()
    }

    fun showSelectedPhoneNumber(selectedPhoneNumber: String) {
        this.view.showPhoneNumber(selectedPhoneNumber)
    }

    fun updateCheckBox(checkbox: AcceptanceCheckBoxEntity) {
        this.view.updateCheckBox(this.toCheckBoxViewModel(checkbox))
    }
}
