/*
 * Turns domain choice data into display models and forwards each outcome of ChoicesInteractor to
 * one ChoicesView method, keeping no state besides the view.
 */
package fr.lorveto.beneficiaries.international.choices.infrastructure

import fr.lorveto.beneficiaries.international.information.init.domain.AddInternationalBeneficiaryStateInfo

class ChoicesPresenter(private val view: ChoicesView) {

    /**
     * Keeps input order and size, so an empty domain list becomes an empty display list.
     */
    fun toDisplayModels(domainData: List<AddInternationalBeneficiaryStateInfo>): List<BeneficiaryStateInfoDisplayModel> = domainData.map(::toDisplayModel)

    private fun toDisplayModel(choiceInformation: AddInternationalBeneficiaryStateInfo): BeneficiaryStateInfoDisplayModel {
        return BeneficiaryStateInfoDisplayModel(
                code = choiceInformation.code,
                label = choiceInformation.label)
    }

    fun showNoResults() {
        view.displayChoiceNotFound()
    }

    /**
     * Called after a selection has been stored, telling the view the choice step is done.
     */
    fun finish() {
        view.displayEndOfProcess()
    }

    fun showError() {
        view.displayGeneralError()
    }

    fun showChoices(choices: List<AddInternationalBeneficiaryStateInfo>) {
        view.displayList(toDisplayModels(choices))
    }
}
