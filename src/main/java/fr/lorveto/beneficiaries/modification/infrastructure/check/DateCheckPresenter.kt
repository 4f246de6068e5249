/*
 * Forwards the field check screen's events to BeneficiaryFieldInteractor and keeps no state of its
 * own. Next, back and start map one-to-one onto interactor calls, and text edits go to
 * updateFieldValue keyed by their label. Picker dates are built into a LocalDate and formatted by
 * DateFormatter before being stored.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.check

import fr.lorveto.beneficiaries.modification.interactor.BeneficiaryFieldInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate

class DateCheckPresenter(val interactor: BeneficiaryFieldInteractor,
                         private val dateFormatter: DateFormatter) {

    fun onNext() {
        interactor.updateRequirementStatus()
    }

    fun onBack() {
        interactor.updateConfirmButton()
    }

    fun onStart() {
        interactor.refreshValidity()
    }

    fun showFullName(value: String) {
        interactor.updateFieldValue(BENEFICIARY_FULL_NAME_LABEL, value)
    }

    fun setDate(label: String, dateRequired: Int, day: Int, month: Int, year: Int) {
        // month comes zero-based from the picker
        val newDate = toDate(year, month + 1, day)
        val dateValue = dateFormatter.formatSmallDate(newDate)
        interactor.updateFieldValue(label, dateValue)
        // The same formatted string is stored twice: first by label, then at the dateRequired
        // position.
        interactor.setValueAt(dateValue, dateRequired)
    }

    fun toDate(year: Int, month: Int, day: Int): LocalDate {
        return dateFormatter.createLocalDate(year, month, day)
    }

    fun showField(label: String, value: String) {
        interactor.updateFieldValue(label, value)
    }

    companion object {
        private const val BENEFICIARY_FULL_NAME_LABEL = "D\u00e9nomination compl\u00e8te du b\u00e9n\u00e9ficiaire*"
    }
}
