/*
 * Screen contract driven by PersonalLoanPresenter, with one call per display or navigation action,
 * each receiving ready-made view models or plain ids. PersonalLoanWebView extends it for web-based
 * screens.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

interface PersonalLoanView {

    fun showLoanDetail(loanDetail: GedeoDetailedPersonalLoanViewModel)

    fun showSteps(steps: List<GedeoDetailedPersonalLoanStepViewModel>, isBpfPart: Boolean)

    fun showCrossSell(crossSell: GedeoCrossSellViewModel, assuranceType: String)

    fun hideLoading()

    fun navigateToHelp()

    fun navigateToGcc(gccId: String)

    fun navigateToGccDetail(gccId: String)

    fun navigateToCollect(idCollect: String)

    fun navigateToCollectDetail(idCollect: String)

    fun navigateToProject(personalLoanProjectId: String)

    fun navigateToSimulation(personalLoanProjectId: String)

}
