/*
 * Chooses the tips-home service endpoint from three flags: phone or tablet, whether the session
 * has expired, and whether the client is authenticated. Each of the two lazy fields fixes the
 * device and authentication choice the first time it is read. currentUrl checks session expiry on
 * every call to pick between them.
 */
package fr.lorveto.tipsection.home.infrastructure

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class HomeTipSectionUrlResolver(
    private val deviceManager: DeviceInfoManager,
    private val infosClientRepository: AuthenticationRepository,
    private val sessionRepository: SessionStore
) {
    /**
     * The value is computed on first read only, so a later change to isPhone or isAuthenticated
     * does not change it.
     */
    private val tipsHomeUrl by lazy {
        when {
            deviceManager.isPhone -> {
                selectUrl(ServiceEndpoint.URL_TIPS_HOME_PHONE_V2, ServiceEndpoint.URL_TIPS_HOME_PHONE_MINOR_V2)
            }
            else -> {
                selectUrl(ServiceEndpoint.URL_TIPS_HOME_TAB_V2, ServiceEndpoint.URL_TIPS_HOME_TAB_MINOR_V2)
            }
        }
    }

    private val tipsHomeBpfUrl by lazy {
        when {
            deviceManager.isPhone -> {
                selectUrl(ServiceEndpoint.URL_TIPS_HOME_PHONE_BPF_V2, ServiceEndpoint.URL_TIPS_HOME_PHONE_MINOR_BPF_V2)
            }
            else -> {
                selectUrl(ServiceEndpoint.URL_TIPS_HOME_TAB_BPF_V2, ServiceEndpoint.URL_TIPS_HOME_TAB_MINOR_BPF_V2)
            }
        }
    }

    fun currentUrl(): ServiceEndpoint {
        // Expiry is read on each call, so the choice between the two cached endpoints follows the
        // session as it changes.
        return when (sessionRepository.isExpired) {
            true -> tipsHomeBpfUrl
            false -> tipsHomeUrl
        }
    }

    /**
     * Returns the second argument when authenticated and the first otherwise.
     */
    private fun selectUrl(adultUrl: ServiceEndpoint, minorUrl: ServiceEndpoint) =
        if (infosClientRepository.isAuthenticated) minorUrl else adultUrl
}
