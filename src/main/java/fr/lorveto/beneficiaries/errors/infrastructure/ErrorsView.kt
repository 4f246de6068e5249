/*
 * Receives the full list of field errors to display at once.
 */
package fr.lorveto.beneficiaries.errors.infrastructure

interface ErrorsView {
  fun showFieldInputErrors(errors: List<BeneficiaryFieldInputErrorDisplayModel>)
}
