package fr.lorveto.beneficiaries.international.choices.infrastructure

/**
 * Callbacks the presenter uses to render the choice list and its outcomes.
 */
interface ChoicesView {
    fun showNoResults()

    fun showChoices(choices: List<BeneficiaryStateInfoDisplayModel>)

    fun showError()

    fun finish()
}
