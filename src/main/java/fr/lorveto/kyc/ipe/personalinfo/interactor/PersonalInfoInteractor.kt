/*
 * Decides what the personal-info screen shows from the result of the global solicitation fetch.
 * load shows the loader, then asks the repository for the profile-origin solicitations. On success
 * it handles the data solicitation (status slot) and then the document solicitation (banner slot),
 * and finally hides the loader. The KYC catalog, the FAQ endpoint and the instruction site all
 * depend on applicationName, and for MESCOMPTES also on the session's segment. buildServiceUrl
 * joins the catalog endpoint value and both solicitation steps into the URL that is opened.
 */
package fr.lorveto.kyc.ipe.personalinfo.interactor

import fr.lorveto.kyc.ipe.domain.GlobalSolicitationEntity
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.interactor.KycOriginScreen
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoPresenter
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationResult
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository
import fr.lorveto.kyc.ipe.repository.ResponseMessageCode
import fr.lorveto.kyc.ipe.Site
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class PersonalInfoInteractor(private val repository: GlobalSolicitationsRepository,
        private val kycOriginScreen: KycOriginScreen, private val presenter: PersonalInfoPresenter,
        private val applicationName: ApplicationName, private val sessionRepository: SessionStore,
        private val endPointStore: EndpointResolver, private val baseUrl: String) {
    companion object {
        /**
         * Both fragments begin with '&', so they are appended directly after the endpoint value in
         * buildServiceUrl.
         */
        private const val CODE_SOL_DATA = "&solData="
        private const val CODE_SOL_DOC = "&solDoc="
    }

    /**
     * Recomputed on every access, so for MESCOMPTES it follows the segment the session holds at
     * that moment. The when expression has no else, so any new ApplicationName value needs a
     * branch here.
     */
    val kycCatalog: ServiceEndpoint
        get() = when (applicationName) {
            ApplicationName.MESCOMPTES -> resolveKycCatalog()
            ApplicationName.HELLOBANK -> ServiceEndpoint.KNOW_YOUR_CUSTOMER_HB
        }

    fun load() {
        // The loader is shown before the synchronous repository call. Success and Failure are the
        // only results handled; any other result leaves the screen untouched.
        presenter.showLoading()
        val response = repository.fetchGlobalSolicitations(
                kycOriginScreen.resolveOriginName(OriginScreen.PROFILE))
        if (response is GlobalSolicitationResult.Success) {
            val globalSolicitationEntity =
                    (response as GlobalSolicitationResult.Success).globalSolicitationEntity
            onDataLoaded(globalSolicitationEntity)
        } else if (response == GlobalSolicitationResult.Failure) {
            presenter.showUnavailable()
        }
    }

    /**
     * Order matters: the data outcome fills the status slot first, the document outcome then fills
     * the banner slot, and the loader is hidden last.
     */
    private fun onDataLoaded(globalSolicitationEntity: GlobalSolicitationEntity) {
        handleCoercion(globalSolicitationEntity)
        handleDataCoercion(globalSolicitationEntity)
        presenter.hideLoading()
    }

    /**
     * If findEndpointValue yields no value, buildServiceUrl returns null and the screen shows
     * unavailable. If the data step is known, the user is told an update is required and the URL
     * opens externally. Otherwise the response message code picks a status and the URL opens in
     * the in-app web view.
     */
    private fun handleCoercion(globalSolicitationEntity: GlobalSolicitationEntity) {
        buildServiceUrl(kycCatalog, globalSolicitationEntity.solicitationData.coercition,
                globalSolicitationEntity.solicitationDocEntity.coercition)?.let { url ->
            if (globalSolicitationEntity.solicitationData.coercition !=
                    SolicitationStep.UNKNOWN) {
                presenter.showUpdateDataRequired()
                presenter.openExternalWebView(url)
            } else {
                showError(globalSolicitationEntity.solicitationData.responseMessageCode, url)
            }
        } ?: presenter.showUnavailable()
    }

    /**
     * Codes not listed set no status, but the URL is still opened in the web view afterwards.
     */
    private fun showError(responseMessageCode: ResponseMessageCode, url: String) {
        when (responseMessageCode) {
            ResponseMessageCode.READ_ONLY -> presenter.showNotRequired()
            ResponseMessageCode.CUSTOMER_ALREADY_UPDATED -> presenter.showUpToDate()
            ResponseMessageCode.TECHNICAL_ERROR,
            ResponseMessageCode.LIMITEUR_REACHED,
            ResponseMessageCode.UNAUTHORIZED_PARTICULARITY ->
                presenter.showUnavailableStatus()
            else -> {
            }
        }
        presenter.openWebView(url)
    }

    /**
     * CUSTOMER_ALREADY_REMEDIATED with a null date shows no banner. Unlisted codes show nothing,
     * and clearNotice runs in every case.
     */
    private fun handleDocumentError(documentsRequestError: ResponseMessageCode,
                            remediatedOn: String?) {
        when (documentsRequestError) {
            ResponseMessageCode.COLLECT_EXHAUSTED,
            ResponseMessageCode.TECHNICAL_ERROR -> presenter.showUnavailableBanner()
            ResponseMessageCode.CUSTOMER_ALREADY_REMEDIATED -> remediatedOn?.let {
                presenter.showRemediatedOn(it) }
            ResponseMessageCode.UNAUTHORIZED_PARTICULARITY -> presenter.showNotRequiredBanner()
            ResponseMessageCode.CUSTOMER_HAS_DOCUMENT_BEING_PROCESSED
            -> presenter.showDocTransferInProgress()
            else -> Unit
        }

        presenter.clearNotice()
    }

    /**
     * Works on the document solicitation. A known document step shows the update banner and the
     * documents request, which receives both steps and the data solicitation status. An UNKNOWN
     * step falls back to the document response code.
     */
    private fun handleDataCoercion(globalSolicitationEntity: GlobalSolicitationEntity) {
        if (globalSolicitationEntity.solicitationDocEntity.coercition !=
                SolicitationStep.UNKNOWN) {
            presenter.showUpdateDocRequired()
            presenter.showCoercionRequest(globalSolicitationEntity.solicitationDocEntity.coercition,
                    globalSolicitationEntity.solicitationData.coercition,
                    globalSolicitationEntity.solicitationData.solicitationStatus)
        } else {
            handleDocumentError(globalSolicitationEntity.solicitationDocEntity.responseMessageCode,
                    globalSolicitationEntity.solicitationDocEntity.remediatedDate)
        }
    }

    /**
     * BPF and BPF_E_PRIVATE share the BPF endpoint, and segments not listed get the PART endpoint.
     */
    private fun resolveKycCatalog(): ServiceEndpoint {
        return when (sessionRepository.segment) {
            ProfileType.PART -> ServiceEndpoint.KNOW_YOUR_CUSTOMER
            ProfileType.BPF,
            ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.KNOW_YOUR_CUSTOMER_BPF
            ProfileType.PRO -> ServiceEndpoint.KNOW_YOUR_CUSTOMER_PRO
            else -> ServiceEndpoint.KNOW_YOUR_CUSTOMER
        }
    }

    /**
     * Follows the same segment mapping as resolveKycCatalog but returns FAQ endpoints; unlisted
     * segments fall back to the PART FAQ.
     */
    private fun resolveFaqCatalog(): ServiceEndpoint {
        return when (sessionRepository.segment) {
            ProfileType.PART -> ServiceEndpoint.URL_FAQ_KYC_MC_PART
            ProfileType.BPF,
            ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.URL_FAQ_KYC_MC_BPF
            ProfileType.PRO -> ServiceEndpoint.URL_FAQ_KYC_MC_PRO
            else -> ServiceEndpoint.URL_FAQ_KYC_MC_PART
        }
    }

    fun showInstructions() {
        when (applicationName) {
            ApplicationName.MESCOMPTES -> showSiteInstructions()
            ApplicationName.HELLOBANK -> presenter.showHelloBankInstructions()
        }
    }

    fun openFaq() {
        // HELLOBANK uses one FAQ endpoint whatever the segment; only MESCOMPTES looks at the
        // segment.
        presenter.openFaq(when (applicationName) {
            ApplicationName.MESCOMPTES -> resolveFaqCatalog()
            ApplicationName.HELLOBANK -> ServiceEndpoint.URL_FAQ_KYC_HB
        })
    }

    /**
     * As in resolveKycCatalog, BPF_E_PRIVATE shares the BPF site; unknown segments fall through to
     * the PART site.
     */
    private fun showSiteInstructions() {
        when (sessionRepository.segment) {
            ProfileType.PART -> presenter.showSiteInstructions(Site.SITE_PART.value)
            ProfileType.BPF,
            ProfileType.BPF_E_PRIVATE -> presenter.showSiteInstructions(Site.SITE_BPF.value)
            ProfileType.PRO -> presenter.showSiteInstructions(Site.SITE_PRO.value)
            else -> presenter.showSiteInstructions(Site.SITE_PART.value)
        }
    }

    // Appends the data and document solicitation statuses to the catalog endpoint.
    fun buildServiceUrl(servicesCatalog: ServiceEndpoint, dataStatus: SolicitationStep,
                        docStatus: SolicitationStep) : String? =
            endPointStore.findEndpointValue(servicesCatalog)?.let {
                // For an endpoint value E, a data status D and a doc status S, queries becomes
                // E&solData=D&solDoc=S, with the data status always coming first.
                val solData = CODE_SOL_DATA + dataStatus.status
                val solDocumentStatus = CODE_SOL_DOC + docStatus.status
                val queries = it + solData + solDocumentStatus

                // The assembled path and query are combined with baseUrl by the resolver, and the
                // result is returned as a string.
                endPointStore.buildUrl(queries, baseUrl).toString()
            }
}
