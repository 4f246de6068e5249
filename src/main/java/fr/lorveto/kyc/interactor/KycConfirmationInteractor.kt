package fr.lorveto.kyc.interactor

import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

/**
 * Handles resolution of the url for faqKYC screen according to the application.
 */
internal class KycConfirmationInteractor(
    private val sessionRepository: SessionStore,
    private val applicationName: ApplicationName,
    private val presenter: KycNavigationPresenter
) {

    /**
     * Resolves the FAQ url for the current application and opens it, or reports that there is none.
     */
    fun resolveFaqUrl() {
        // Compared by key, so any application other than these two yields no FAQ url.
        val url = when (applicationName.value) {
            ApplicationName.HELLOBANK.value -> ServiceEndpoint.URL_FAQ_KYC_HB
            ApplicationName.MESCOMPTES.value -> {
                // For MESCOMPTES an expired session selects the BPF FAQ, an active one the PART
                // FAQ.
                if (sessionRepository.isExpired) ServiceEndpoint.URL_FAQ_KYC_MC_BPF else ServiceEndpoint.URL_FAQ_KYC_MC_PART
            }
            else -> null
        }
        // A null url, from an unknown application, falls back to onNoFaqUrl.
        url?.let {
            presenter.openFaqUrl(it)
        } ?: presenter.onNoFaqUrl()
    }

    /**
     * Only both boxes checked triggers onBothConfirmed; unchecking sends nothing.
     */
    fun onCheckChanged(firstChecked: Boolean, secondChecked: Boolean) =
        if (firstChecked && secondChecked) presenter.onBothConfirmed() else Unit

}
