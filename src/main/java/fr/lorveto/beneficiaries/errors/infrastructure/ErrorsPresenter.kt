/*
 * Turns field errors into display models and hands the whole list to the view in one call. A field
 * with no specific message gets the fallback string resource.
 */
package fr.lorveto.beneficiaries.errors.infrastructure

import android.content.res.Resources
import fr.lorveto.beneficiaries.R

class ErrorsPresenter(
    private val view: ErrorsView,
    private val resources: Resources,
) {

  fun showFieldErrors(fieldsErrors: Set<String>) {
    // With no errors, the view is never called.
    if (fieldsErrors.isEmpty()) return

    view.showFieldInputErrors(
        fieldsErrors.map { field ->
          val errorLabel = resources.getString(R.string.fields_error_fallback_message)
          BeneficiaryFieldInputErrorDisplayModel(field, errorLabel)
        },
    )
  }

  fun showFieldErrorMessages(fieldsErrorsWithMessages: Map<String, String?>) {
    if (fieldsErrorsWithMessages.isEmpty()) return

    view.showFieldInputErrors(
        fieldsErrorsWithMessages.map { (field, error) ->
          BeneficiaryFieldInputErrorDisplayModel(
              fieldName = field,
              errorMessage = error ?: resources.getString(R.string.fields_error_fallback_message),
          )
        },
    )
  }
}
