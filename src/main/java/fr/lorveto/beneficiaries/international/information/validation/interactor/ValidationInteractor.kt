/*
 * Turns the stored form state into either one view action or an authentication dispatch.
 * submitOrValidate checks the contact fields, the error set and the selected options, while
 * validateAndSubmit checks form validity and the available options. Both only read state. The
 * three helpers each scan an option list and treat a null or empty value as missing.
 */
package fr.lorveto.beneficiaries.international.information.validation.interactor

import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.information.common.interactor.AuthenticationRouter
import fr.lorveto.beneficiaries.international.information.common.repository.FormState
import fr.lorveto.beneficiaries.international.information.common.repository.OptionSelection
import fr.lorveto.beneficiaries.international.information.validation.ValidationErrorsInMemory
import fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationViewActions

class ValidationInteractor(
    private val fieldsInMemory: BeneficiaryContact,
    private val achDataInMemory: FormState,
    private val validationInMemory: ValidationErrorsInMemory,
    private val presenter: ValidationViewActions,
    private val authenticationModeValidationInteractor: AuthenticationRouter,
    private val validationInMemoryRepository: OptionSelection
) {

    fun submitOrValidate() {
        // A last name plus either a first name or an address is required; without them
        // showFieldError follows whatever the other errors are.
        if (fieldsInMemory.lastName.isNotEmpty() && (fieldsInMemory.firstName.isNotEmpty() || fieldsInMemory.address.isNotEmpty())) {
            // showHiddenFieldError is reached only when the error set is empty and every selected
            // option has a value.
            if (validationInMemory.names.isNotEmpty() || !areAllValuesFilled()) {
                presenter.showFieldError()
            }
            else {
                presenter.showHiddenFieldError()
            }
        }
        else {
            presenter.showFieldError()
        }
    }

    fun validateAndSubmit() {
        // Example with available options {a, b}: none filled calls hideErrors, only a filled calls
        // showValidState, and both filled dispatches authentication, as an invalid form also does.
        // An empty option list counts as none filled.
        if (achDataInMemory.valid) {
            if (areRequiredValuesFilled()) {
                presenter.hideErrors()
            }
            else if (isAnyValueFilled()) {
                presenter.showValidState()
            }
            else {
                authenticationModeValidationInteractor.dispatchAuthentication()
            }
        }
        else {
            authenticationModeValidationInteractor.dispatchAuthentication()
        }
    }

    fun areAllValuesFilled(): Boolean {
        // An empty selection returns true.
        for (name in validationInMemoryRepository.selectedOptions) {
            if (achDataInMemory.fieldValues[name].isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    // True when none of the available options has a value yet
    fun areRequiredValuesFilled(): Boolean {
        for (name in validationInMemoryRepository.availableOptions) {
            if (!achDataInMemory.fieldValues[name].isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    // True when at least one available option still has no value
    fun isAnyValueFilled(): Boolean {
        for (name in validationInMemoryRepository.availableOptions) {
            if (achDataInMemory.fieldValues[name].isNullOrEmpty()) {
                return true
            }
        }
        return false
    }
}
