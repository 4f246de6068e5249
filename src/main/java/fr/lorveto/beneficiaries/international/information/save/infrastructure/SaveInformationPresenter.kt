/*
 * Turns raw edits from the beneficiary form into calls on SaveInformationInteractor. Picked dates
 * go through DateFormatter into a short date string before reaching the interactor. Toggle and
 * text edits first update length or required-field errors, then route bank values into the first
 * or second value slot. Text edits are also stored or removed by their field code, while
 * selections and name changes pass straight through.
 */
package fr.lorveto.beneficiaries.international.information.save.infrastructure

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CalendarField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.ChoiceField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CountryField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.TextInputField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.ToggleField
import fr.lorveto.beneficiaries.international.information.save.interactor.SaveInformationInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate

class SaveInformationPresenter(private val interactor: SaveInformationInteractor,
                               private val dateFormatter: DateFormatter) {
    private fun toLocalDate(year: Int, month: Int, dayOfMonth: Int): LocalDate {
        return dateFormatter.createLocalDate(year, month, dayOfMonth)
    }

    /**
     * Blank values, including whitespace-only ones, remove the field rather than storing an empty
     * string.
     */
    private fun saveFieldValue(value: String, fieldName: String) {
        if (value.isBlank())
            interactor.removeField(fieldName)
        else
            interactor.putField(fieldName, value)
    }

    /**
     * Parameters arrive as day, month, year and are reordered to year, month, day for toLocalDate.
     */
    fun updateDate(calendar: CalendarField, position: Int, dayOfMonth: Int, month: Int, year: Int) {
        val selectedDate = toLocalDate(year, month, dayOfMonth)
        val dateString = dateFormatter.formatSmallDate(selectedDate)
        interactor.updateDate(calendar, position, dateString)
    }

    fun updateDateAndNotify(calendar: CalendarField, position: Int, dayOfMonth: Int, month: Int, year: Int) {
        val selectedDate = toLocalDate(year, month, dayOfMonth)
        val dateString = dateFormatter.formatSmallDate(selectedDate)
        interactor.updateDateAndNotify(calendar, position, dateString)
    }

    fun onToggleChanged(toggle: ToggleField, value: String) {
        with (toggle) {
            // With IBAN selected, the toggle's own minimum applies; otherwise the account-number
            // minimum does.
            val minimalCharacterCount = if (isIbanSelected) minimalCharacterCount else accountNumberMinimalCharacterCount
            interactor.updateLengthError(minimalCharacterCount, value, label, accountNumberLabel)
            // IBAN input fills the second slot, while an account number goes through
            // setValueAndClearOther.
            if (isIbanSelected) {
                interactor.setSecondValue(value)
            } else {
                interactor.setValueAndClearOther(value)
            }
        }
    }

    fun onTextInputChanged(textInput: TextInputField, value: String, isRequired: Boolean) {
        with (textInput) {
            interactor.updateRequiredField(minimalCharacterCount, label, value, isRequired)
            // Only these three codes feed the bank value slots, and any other code goes straight
            // to saving.
            when (fieldCode) {
                "cBic" -> interactor.setFirstValue(value)
                "cIban" -> interactor.setSecondValue(value)
                "nCpt" -> interactor.setValueAndClearOther(value)
            }
        }
        // Runs after the interactor updates, so every text edit, bank-related or not, is also
        // saved or removed under its field code.
        saveFieldValue(value, textInput.fieldCode)
    }

    fun onNameChanged(name: String) {
        interactor.setName(name)
    }

    fun selectChoice(choice: ChoiceField, questionIndex: Int) {
        interactor.selectChoice(choice, questionIndex)
    }

    fun selectCountry(country: CountryField, questionIndex: Int) {
        interactor.selectCountry(country, questionIndex)
    }

    fun unselectChoice(choice: ChoiceField, questionIndex: Int) {
        interactor.unselectChoice(choice, questionIndex)
    }

    fun unselectCountry(country: CountryField, questionIndex: Int) {
        interactor.unselectCountry(country, questionIndex)
    }
}
