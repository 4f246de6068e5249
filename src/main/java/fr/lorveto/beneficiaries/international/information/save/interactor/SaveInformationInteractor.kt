/*
 * Applies form edits to in-memory stores: contact fields on inputsInMemoryRepository, keyed field
 * values on achDataInMemory, choice and country descriptions on inMemory, and the names of fields
 * in error on validationInMemory. Contact setters and field puts or removals write first and then
 * call validationInteractor.submitOrValidate, so the view state is recomputed from what was just
 * stored. The error-set updaters and the date updaters write without revalidating, so their effect
 * appears on the next submitOrValidate call. Selecting and unselecting build the same record from
 * the field and differ only in the Mandatory or Optional wrapper.
 */
package fr.lorveto.beneficiaries.international.information.save.interactor

import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.common.repository.ChoiceInformation
import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection
import fr.lorveto.beneficiaries.international.information.common.repository.FieldInformation
import fr.lorveto.beneficiaries.international.information.common.repository.FormState
import fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveFieldPresenter
import fr.lorveto.beneficiaries.international.information.validation.ValidationErrorsInMemory
import fr.lorveto.beneficiaries.international.information.validation.interactor.ValidationInteractor

class SaveInformationInteractor(
    private val presenter: SaveFieldPresenter,
    private val inMemory: CountrySelection,
    private val inputsInMemoryRepository: BeneficiaryContact,
    private val achDataInMemory: FormState,
    private val validationInMemory: ValidationErrorsInMemory,
    private val validationInteractor: ValidationInteractor
) {

    /**
     * Keeps fieldName in the error set exactly when isFieldInvalid says so, and does not
     * revalidate. With minimalCharacterCount 3: value "ab" with required false is invalid and is
     * added, "" with required false is valid and is removed, and "" with required true is added.
     */
    fun updateRequiredField(
        minimalCharacterCount: Int,
        fieldName: String,
        value: String,
        required: Boolean
    ) {
        if (isFieldInvalid(minimalCharacterCount, value, required) && !validationInMemory.names.contains(fieldName)) {
            validationInMemory.names.add(fieldName)
        }
        else if (!isFieldInvalid(minimalCharacterCount, value, required) && validationInMemory.names.contains(fieldName)) {
            validationInMemory.names.remove(fieldName)
        }
    }

    /**
     * Checks length only and ignores whether the field is required, so an empty value under a
     * positive minimum is an error here. hiddenFieldName is removed from the set whatever the
     * length. Example: with minimum 5, "abc" adds fieldName and "abcde" removes it.
     */
    fun updateLengthError(minimalCharacterCount: Int, value: String, fieldName: String, hiddenFieldName: String) {
        if (value.length < minimalCharacterCount) {
            validationInMemory.names.add(fieldName)
        }
        else {
            validationInMemory.names.remove(fieldName)
        }
        validationInMemory.names.remove(hiddenFieldName)
    }

    fun removeField(fieldName: String) {
        achDataInMemory.fieldValues.remove(fieldName)
        validationInteractor.submitOrValidate()
    }

    /**
     * Address and first name are kept exclusive: setting one clears the other, as setSecondValue
     * does in reverse. submitOrValidate accepts either one beside a last name.
     */
    fun setValueAndClearOther(value: String) {
        inputsInMemoryRepository.address = value
        inputsInMemoryRepository.firstName = ""
        validationInteractor.submitOrValidate()
    }

    fun putField(fieldName: String, value: String) {
        achDataInMemory.fieldValues[fieldName] = value
        validationInteractor.submitOrValidate()
    }

    fun setFirstValue(value: String) {
        inputsInMemoryRepository.phoneNumber = value
        validationInteractor.submitOrValidate()
    }

    fun setSecondValue(value: String) {
        inputsInMemoryRepository.firstName = value
        inputsInMemoryRepository.address = ""
        validationInteractor.submitOrValidate()
    }

    fun setName(name: String) {
        inputsInMemoryRepository.lastName = name
        validationInteractor.submitOrValidate()
    }

    fun selectChoice(choice: FormField.ChoiceField, position: Int) {
        // Stores the choice as a mandatory description, with character counts turned into strings,
        // replacing any earlier selection. It then focuses the field by its label.
        inMemory.selectedChoiceInformation = FieldInformation.MandatoryField(choice.fieldCode, choice.characterCount.toString(), choice.minimalCharacterCount.toString(), position, choice.label)
        presenter.onFieldFocus(choice.label)
    }

    fun selectCountry(country: FormField.CountryField, position: Int) {
        // Unlike selectChoice, this does not call the presenter.
        inMemory.optionalChoice = ChoiceInformation.MandatoryChoice(country.fieldCode, country.characterCount.toString(), country.minimalCharacterCount.toString(), position, country.label)
    }

    /**
     * Stores the date under the field code and displays a copy whose label is the date; validation
     * is not rerun.
     */
    fun updateDate(calendar: FormField.CalendarField, position: Int, date: String) {
        achDataInMemory.fieldValues[calendar.fieldCode] = date
        presenter.displayCalendar(calendar.copy(label = date), position)
    }

    fun unselectChoice(choice: FormField.ChoiceField, position: Int) {
        inMemory.selectedChoiceInformation = FieldInformation.OptionalField(choice.fieldCode, choice.characterCount.toString(), choice.minimalCharacterCount.toString(), position, choice.label)
        presenter.onFieldFocus(choice.label)
    }

    fun unselectCountry(
        country: FormField.CountryField,
        position: Int
    ) {
        inMemory.optionalChoice = ChoiceInformation.OptionalChoice(country.fieldCode, country.characterCount.toString(), country.minimalCharacterCount.toString(), position, country.label)
    }

    fun updateDateAndNotify(calendar: FormField.CalendarField, position: Int, date: String) {
        achDataInMemory.fieldValues[calendar.fieldCode] = date
        presenter.displayCalendarAndNotify(calendar.copy(label = date), position)
    }

    // A too short value is invalid when required, or when optional but already started
    fun isFieldInvalid(minimalCharacterCount: Int, value: String, required: Boolean): Boolean {
        return value.length < minimalCharacterCount && (required).or(!required && value.isNotEmpty())
    }

}
