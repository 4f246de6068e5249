/*
 * Screen contract the presenter drives: it shows the validation buttons, two kinds of error, and
 * success.
 */
package fr.lorveto.beneficiaries.configuration.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * View for [AddBeneficiaryFragment]
 */
interface AddBeneficiaryView {

    fun showValidation(validation: AddBeneficiaryValidationDisplayModel)

    fun showDefaultError(error: ErrorDisplayModel)

    fun showError(error: ErrorDisplayModel)

    fun showSuccess()
}
