/*
 * Receives the formatted summary view models from SummaryPresenter and renders them, and carries
 * out the navigation the presenter asks for.
 */
package fr.lorveto.cardupgrade.summary.infrastructure

import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf

interface SummaryView {
    fun showContactSummary(viewModel: CardUpgradeSummaryContactDetailsViewModel)
    fun showPdfList(pdfList: List<CardUpgradePdf>)
    fun showSummaryDetails(navModel: CardUpgradeSummaryContributionsViewModel)
    fun showDebitSummary(viewItem: CardUpgradeSummaryFeaturesViewModel)
    fun showOptionNames(options: String?)
    fun showOptions(options: List<CardUpgradeSummaryOptionsDetailsViewModel>)
    /**
     * The third parameter receives the insurance label that the presenter formats from
     * hasAssurcompte and labelPackageEL.
     */
    fun showPackageDetails(packageType: String?, insuranceContract: String?, assurancompte: String?)
    fun navigateToError()
    fun navigateToLogin()
    fun navigateToSuccess()
    fun navigateToHome()
    fun navigateToNext()
}
