/*
 * Maps received field errors (field name to error code) onto readable messages, then passes them
 * to the presenter. The code-to-message table comes from the repository. When the repository
 * returns the fallback, every field gets the generic message.
 */
package fr.lorveto.beneficiaries.errors.interactor

import fr.lorveto.beneficiaries.errors.domain.FieldErrorType
import fr.lorveto.beneficiaries.errors.infrastructure.ErrorsPresenter
import fr.lorveto.beneficiaries.errors.repository.ErrorTypesRepository

class ErrorsInteractor(
    private val presenter: ErrorsPresenter,
    private val errorTypesRepository: ErrorTypesRepository,
) {

  fun handleReceivedErrors(receivedErrors: Map<String, String>) {
    if (receivedErrors.isEmpty()) return

    val fieldsErrorTypes = errorTypesRepository.fetchErrorTypes()

    when (fieldsErrorTypes) {
      FieldErrorType.FallbackErrorType -> presenter.showFieldErrors(receivedErrors.keys)
      is FieldErrorType.Success -> {
        val beneficiariesFieldsErrorTypes = fieldsErrorTypes.errorTypes

        val fieldErrorsMessages =
            receivedErrors.entries.associate { beneficiaryFieldError ->
              val (fieldName, errorType) = beneficiaryFieldError
              // An unknown code maps to null. For example, "iban" to "E9" with no "E9" entry gives
              // "iban" to null, which is then shown with the fallback message.
              fieldName to beneficiariesFieldsErrorTypes[errorType]
            }

        presenter.showFieldErrorMessages(fieldErrorsMessages)
      }
    }
  }
}
