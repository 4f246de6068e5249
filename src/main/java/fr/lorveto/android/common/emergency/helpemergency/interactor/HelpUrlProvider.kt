/*
 * Builds the digital assistance URL for the current session segment by mapping each ProfileType to
 * a ServiceEndpoint and passing it, with the version name, to HelpUrlBuilder.
 */
package fr.lorveto.android.common.emergency.helpemergency.interactor

import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

/**
 * Find the Url to redirect the user to a support/help digital platform
 */
class HelpUrlProvider(
    private val sessionRepository: SessionStore,
    private val versionName: String,
    private val helpAndServicesUrlBuilder: HelpUrlBuilder
) {

    fun getAssistanceUrl(): String {
        val segment = sessionRepository.segment
        val serviceEndpoint =
            when (segment) {
                ProfileType.PRO -> ServiceEndpoint.URL_ASSISTANCE_DIGITALE_PRO
                ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.URL_ASSISTANCE_DIGITALE_BPF
                ProfileType.PART -> ServiceEndpoint.URL_ASSISTANCE_DIGITALE_PART
            }
        return helpAndServicesUrlBuilder.buildServiceUrl(serviceEndpoint, versionName)
    }
}
