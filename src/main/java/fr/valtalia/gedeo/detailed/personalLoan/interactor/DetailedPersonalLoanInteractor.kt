/*
 * Drives the detailed personal loan screen. loadLoanDetails fetches the loan, stores it in the
 * inquiry repository and shows it, and the other entry points read that stored loan to decide what
 * the presenter does. handleAction routes three step actions to help, simulation, project, collect
 * or signature screens, or hides loading when an id is missing. checkCrossSellOffers picks a
 * cross-sell link from the loan's steps, offer id and session state, then loads and shows it.
 */
package fr.valtalia.gedeo.detailed.personalLoan.interactor

import fr.valtalia.gedeo.crosssell.repository.CrossSellRepository
import fr.valtalia.gedeo.crosssell.repository.CrossSellResult
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanPresenter
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.StepStatus
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanResult
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanStepActionType
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

open class DetailedPersonalLoanInteractor(
    val inquiryRepository: InquiryDetails,
    private val detailedLoanRepository: GedeoDetailedPersonalLoanRepository,
    private val sessionRepository: SessionStore,
    private val crossSellRepository: CrossSellRepository,
    private val presenter: PersonalLoanPresenter,
    private val urlHelper: EndPointResolver
) {

    companion object {
        /**
         * Offer ids for which checkCrossSellOffers builds the auto cross-sell link.
         */
        private val autoOfferIds = listOf("OFF-0000000000656", "OFF-0000000000672", "OFF-0000000000657")
    }

    /**
     * Any exception from the resolver becomes null, so every caller has to handle a missing URL.
     */
    private fun buildUrl(servicesCatalog: ServiceEndpoint): String? =
        try {
            urlHelper.resolveUri(servicesCatalog).toString()
        } catch (e: Exception) {
            null
        }

    /**
     * With a live session the caller's default catalog is used; once the session has expired the
     * default is ignored and only the type counts: "logement" gives URL_CROSS_SELL_LOGEMENT_BPF
     * and any other string gives the auto variant.
     */
    private fun selectCrossSellCatalog(crossSellType: String, defaultCatalog: ServiceEndpoint): ServiceEndpoint {
        if (!sessionRepository.isExpired) return defaultCatalog
        return if (crossSellType == "logement") ServiceEndpoint.URL_CROSS_SELL_LOGEMENT_BPF
        else ServiceEndpoint.URL_CROSS_SELL_AUTO_BPF
    }

    /**
     * The result pairs the resolved URL, null if resolution failed, with the type string that
     * handleCrossSell later passes to showCrossSell.
     */
    private fun buildCrossSellLink(
        crossSellType: String,
        defaultCatalog: ServiceEndpoint
    ): Pair<String?, String> {
        val catalog = selectCrossSellCatalog(crossSellType, defaultCatalog)
        return Pair(buildUrl(catalog), crossSellType)
    }

    private fun routeLoanResumption() {
        val type = inquiryRepository.detailedPersonalLoan.idTypeParcours
        val isL3Phase = inquiryRepository.detailedPersonalLoan.indicateurEligibiliteStep
        when {
            // The eligibility flag is checked first: when it is false, help opens whatever the
            // route type is; with the flag true and type "003", the project opens instead.
            !isL3Phase -> presenter.openHelp()
            type == "001" -> presenter.openSimulation(inquiryRepository.personalLoanProjectId)
            type == "003" -> presenter.openProject(inquiryRepository.personalLoanProjectId)
            else -> presenter.hideLoading()
        }
    }

    private fun routeSendDocuments() {
        val loan = inquiryRepository.detailedPersonalLoan
        val collectId = loan.idCollect
        when {
            // A collect id with route type "001" opens the detail view, a collect id with any
            // other type opens the plain collect, and a null id just hides loading.
            collectId != null && loan.idTypeParcours == "001" -> presenter.openCollectDetail(collectId)
            collectId != null -> presenter.openCollect(collectId)
            else -> presenter.hideLoading()
        }
    }

    private fun routeLoanSignature() {
        val loan = inquiryRepository.detailedPersonalLoan
        val gccId = loan.gccId
        when {
            gccId != null && loan.idTypeParcours == "001" -> presenter.openGccDetail(gccId)
            gccId != null -> presenter.openGcc(gccId)
            else -> presenter.hideLoading()
        }
    }

    open fun handleAction(actionType: DetailedPersonalLoanStepActionType) {
        // Action types other than these three do nothing in this class.
        when (actionType) {
            DetailedPersonalLoanStepActionType.LOAN_RESUMPTION -> routeLoanResumption()
            DetailedPersonalLoanStepActionType.SEND_DOCUMENTS -> routeSendDocuments()
            DetailedPersonalLoanStepActionType.LOAN_SIGNATURE -> routeLoanSignature()
            else -> {}
        }
    }

    private fun handleCrossSell(url: String, type: String) {
        val result = crossSellRepository.loadCrossSell(url)
        // On failure no cross-sell is shown and loading is hidden.
        if (result is CrossSellResult.Success) presenter.showCrossSell(result.gedeoCrossSell, type)
        else presenter.hideLoading()
    }

    fun loadLoanDetails() {
        detailedLoanRepository.invalidateDetailedPersonalLoan(inquiryRepository.personalLoanProjectId)
        when (val result = detailedLoanRepository.fetchDetailedPersonalLoan(inquiryRepository.personalLoanProjectId)) {
            is DetailedPersonalLoanResult.Success -> {
                // Only a Success result replaces the stored loan that the action routes and the
                // cross-sell check read later; results other than Success and Loading leave both
                // the stored loan and the screen unchanged.
                inquiryRepository.detailedPersonalLoan = result.detailedPersonalLoan
                presenter.showDetailedLoan(result.detailedPersonalLoan, sessionRepository.isExpired)
            }
            DetailedPersonalLoanResult.Loading -> presenter.hideLoading()
            else -> {}
        }
    }

    fun checkCrossSellOffers() {
        val loan = inquiryRepository.detailedPersonalLoan
        val hasDoubleClicStep = loan.steps.any {
            StepStatus.fromValue(it.statusStep) == StepStatus.DONE && it.numberStep == 2
        }

        // Step number 2 must be DONE; otherwise the method returns without calling the presenter
        // at all.
        if (!hasDoubleClicStep) return

        val hasCatchStep = loan.steps.any {
            StepStatus.fromValue(it.statusStep) == StepStatus.ABANDONED && it.numberStep == 4
        }

        // A step number 4 marked ABANDONED also returns early, again without hiding loading.
        if (hasCatchStep) return
        val offerName = loan.idObjetPret

        // Offer id "OFF-0000000000658" selects the logement link and the ids in autoOfferIds
        // select the auto link; any other offer id leaves the method at once.
        val result = when {
            offerName == "OFF-0000000000658" -> {
                buildCrossSellLink("logement", ServiceEndpoint.URL_CROSS_SELL_LOGEMENT)
            }

            autoOfferIds.contains(offerName) -> {
                buildCrossSellLink("auto", ServiceEndpoint.URL_CROSS_SELL_AUTO)
            }

            else -> return
        }

        // A null URL, from a failed resolution, hides loading and skips the cross-sell repository.
        result.first?.let { url ->
            handleCrossSell(url, result.second)
        } ?: run {
            presenter.hideLoading()
        }
    }

}
