/*
 * Chooses which product-hub endpoint to call from the segment of the session's profile. It also
 * builds a new `HubProductCache` whenever it is asked for a repository.
 */
package net.norvemex.mescomptes.producthub.newhub

import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class ProductVersionResolver {

    fun resolveProductVersion(sessionRepository: SessionStore): ServiceEndpoint {
        return try {
            // Reading the profile can throw `SessionStore.SessionException`; that case and any
            // unlisted segment both fall back to the PART endpoint.
            var profileId = sessionRepository.profile.segment
            when (profileId) {
                ProfileType.PRO -> ServiceEndpoint.WS_HUB_PRODUITS_PRO
                ProfileType.PART -> ServiceEndpoint.WS_HUB_PRODUITS_PART
                // BPF and BPF_E_PRIVATE share one endpoint; for example, a BPF_E_PRIVATE profile
                // gets `WS_HUB_PRODUITS_BPF`.
                ProfileType.BPF,
                ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.WS_HUB_PRODUITS_BPF
                else -> ServiceEndpoint.WS_HUB_PRODUITS_PART
            }
        } catch (se: SessionStore.SessionException) {
            // A failed session read resolves to the PART endpoint instead of passing the exception
            // on.
            ServiceEndpoint.WS_HUB_PRODUITS_PART
        }
    }

    /**
     * Each call returns a new cache instance; no instance is kept between calls.
     */
    fun createProductRepository(): HubProductCache {
        return HubProductCache()
    }

}
