/*
 * Adds two step actions and a banner check on top of the detailed personal loan interactor. All of
 * them read the loan held in the inquiry repository and report to the web presenter. Any action
 * not matched here falls through to the base class, which gets the same web presenter as its
 * presenter. URLs come from the endpoint resolver, and a BnpNetworkException during resolution
 * gives null, which openUrl skips.
 */
package fr.valtalia.gedeo.detailed.personalLoan.interactor

import fr.valtalia.gedeo.crosssell.repository.CrossSellRepository
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanWebPresenter
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanStepActionType
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class AussiitoPersonalLoanInteractor(
    inquiryRepository: InquiryDetails,
    detailedLoanRepository: GedeoDetailedPersonalLoanRepository,
    crossSellRepository: CrossSellRepository,
    sessionRepository: SessionStore,
    private val webPresenter: PersonalLoanWebPresenter,
    private val urlHelper2: EndPointResolver
) : DetailedPersonalLoanInteractor(
    inquiryRepository, detailedLoanRepository, sessionRepository, crossSellRepository,
    webPresenter, urlHelper2
) {

    override fun handleAction(actionType: DetailedPersonalLoanStepActionType) {
        when (actionType) {
            DetailedPersonalLoanStepActionType.BOOK_APPOINTMENT -> {
                // Only the route type codes "003" and "001" lead to a presenter call; any other
                // value leaves this action without effect.
                when (inquiryRepository.detailedPersonalLoan.idTypeParcours) {
                    "003" -> webPresenter.onBackPressed()
                    "001" -> webPresenter.onReload()
                }
            }

            DetailedPersonalLoanStepActionType.GO_TO_BROWSER -> {
                // The resolved tracking URL has its {partnerProjectId} placeholder replaced by the
                // loan's partner project id; if resolution failed, the safe call keeps url null.
                val url = (buildAussiitoUrl(ServiceEndpoint.URL_AUSSIITO_PROJETT_SUIVI))?.replace(
                    "{partnerProjectId}",
                    (inquiryRepository.detailedPersonalLoan).partnerProjectId.toString()
                )
                openUrl(url)
            }

            else -> super.handleAction(actionType)
        }
    }

    private fun openUrl(url: String?) {
        url?.let { webPresenter.openUrl(it) }
    }

    fun refreshProjectLocation() {
        val loan = inquiryRepository.detailedPersonalLoan
        // Both operands of the infix and are always evaluated, so last() runs even when partnerId
        // is not "01" and needs at least one step in the list.
        val canRefreshLocation = (loan.partnerId == "01") and (loan.steps.last().statusStep == 3)
        val url = buildAussiitoUrl(ServiceEndpoint.URL_AUSSIITO_PROJETT_LOCATION)
        // The URL is passed on even when it is null, whatever the value of canShowBanner.
        webPresenter.showMobilityBanner(canShowBanner = canRefreshLocation, myMobilityBannerUrl = url)
    }

    /**
     * Only BnpNetworkException is turned into null; any other exception from the resolver
     * propagates to the caller.
     */
    private fun buildAussiitoUrl(servicesCatalog: ServiceEndpoint): String? =
        try {
            urlHelper2.resolveUri(servicesCatalog).toString()
        } catch (e: BnpNetworkException) {
            null
        }
}
