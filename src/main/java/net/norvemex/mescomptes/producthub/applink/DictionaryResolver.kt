/*
 * Maps the session profile's segment to one of the hub dictionary endpoints. Any segment not
 * listed, and any SessionStore.SessionException thrown while reading the profile, falls back to
 * the PART dictionary.
 */
package net.norvemex.mescomptes.producthub.applink

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class DictionaryResolver {

    fun resolveDictionary(sessionRepository: SessionStore): ServiceEndpoint {
        return try {
            when (sessionRepository.profile.segment) {
                ProfileType.PRO -> ServiceEndpoint.WS_HUB_DICTIONARY_PRO
                ProfileType.PART -> ServiceEndpoint.WS_HUB_DICTIONARY_PART
                // The two BPF segments share a single dictionary.
                ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.WS_HUB_DICTIONARY_BPF
                else -> ServiceEndpoint.WS_HUB_DICTIONARY_PART
            }
        } catch (e: SessionStore.SessionException) {
            ServiceEndpoint.WS_HUB_DICTIONARY_PART
        }
    }

}
