/*
 * Code and label pair the choices view displays, built by ChoicesPresenter.
 */
package fr.lorveto.beneficiaries.international.choices.infrastructure

data class BeneficiaryStateInfoDisplayModel(
    val code: String,
    val label: String)
