/*
 * Screen contract ChoicesPresenter drives: one method per outcome of loading, searching or
 * selecting choices.
 */
package fr.lorveto.beneficiaries.international.choices.infrastructure

interface ChoicesView {
    fun displayChoiceNotFound()

    fun displayList(choices: List<BeneficiaryStateInfoDisplayModel>)

    fun displayGeneralError()

    fun displayEndOfProcess()
}
