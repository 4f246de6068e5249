/*
 * Picks the tip-detail service endpoint from three inputs: phone or tablet, whether the session is
 * expired, and the repository's authentication flag. Two lazily built candidates are kept, and
 * resolveUrl switches between them.
 */
package fr.lorveto.tipsection.detail.infrastructure

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class TipDetailUrlResolver(private val deviceManager: DeviceInfoManager,
                           private val infosClientRepository: AuthenticationRepository,
                           private val sessionRepository: SessionStore) {

    /**
     * Built once on first read, so the device and authentication checks are frozen then; a later
     * change in isAuthenticated does not alter the cached endpoint.
     */
    private val standardUrl: ServiceEndpoint by lazy {
        if (deviceManager.isPhone) {
            chooseByMinor(ServiceEndpoint.URL_TIPS_DETAIL_PHONE_V2,
                    ServiceEndpoint.URL_TIPS_DETAIL_PHONE_MINOR_V2)
        } else {
            chooseByMinor(ServiceEndpoint.URL_TIPS_DETAIL_TAB_V2,
                    ServiceEndpoint.URL_TIPS_DETAIL_TAB_MINOR_V2)
        }
    }
    private val bpfUrl: ServiceEndpoint by lazy {
        if (deviceManager.isPhone) {
            chooseByMinor(ServiceEndpoint.URL_TIPS_DETAIL_PHONE_BPF_V2,
                    ServiceEndpoint.URL_TIPS_DETAIL_PHONE_MINOR_BPF_V2)
        } else {
            chooseByMinor(ServiceEndpoint.URL_TIPS_DETAIL_TAB_BPF_V2,
                    ServiceEndpoint.URL_TIPS_DETAIL_TAB_MINOR_BPF_V2)
        }
    }

    fun resolveUrl(): ServiceEndpoint {
        // Expiry is re-read on every call. For example, phone, expired and authenticated gives
        // URL_TIPS_DETAIL_PHONE_MINOR_BPF_V2.
        return if (sessionRepository.isExpired) bpfUrl else standardUrl
    }

    private fun chooseByMinor(adultUrl: ServiceEndpoint, minorUrl: ServiceEndpoint): ServiceEndpoint {
        return if (infosClientRepository.isAuthenticated) minorUrl else adultUrl
    }
}
