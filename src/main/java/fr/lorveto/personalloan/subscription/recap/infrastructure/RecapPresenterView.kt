package fr.lorveto.personalloan.subscription.recap.infrastructure

/**
 * Receives the presenter's formatted output: the final proposal, insurance details, the insurance
 * monthly cost label, or an error.
 */
interface RecapPresenterView {
    fun showFinalProposal(finalProposal: PersonalLoanFinalProposalDisplayModel)

    fun showInsuranceMonthlyCost(insuranceLabel: String, insuranceCost: String)

    fun showInsuranceDetails(insuranceDetails: PersonalLoanInsuranceDetailsDisplayModel)

    fun showError()
}
