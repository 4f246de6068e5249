/*
 * Builds a new, empty error-name store on each call.
 */
package fr.lorveto.beneficiaries.international.information.validation

class ValidationInMemoryFactory {

    fun createValidationErrorsInMemory(): ValidationErrorsInMemory {
        return ValidationErrorsInMemory()
    }
}
