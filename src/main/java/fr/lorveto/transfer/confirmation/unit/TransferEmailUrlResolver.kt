/*
 * Chooses the service endpoint for the transfer email request from the application name and the
 * session's segment, reading the segment again on each call.
 */
package fr.lorveto.transfer.confirmation.unit

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.URL_VIREMENT_EMAIL_EXPBPF
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.URL_VIREMENT_EMAIL_EXPPART
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.URL_VIREMENT_EMAIL_EXPPRO
import fr.lorveto.shared.session.SessionStore

class TransferEmailUrlResolver(
    private val sessionRepository: SessionStore,
    private val applicationName: ApplicationName
) {

    fun resolveEmailUrl(): ServiceEndpoint {
        val profileType = sessionRepository.segment
        // Branches are checked in order. HELLOBANK always gets EXPPART, whatever the segment.
        // Otherwise PART gets EXPPART, PRO gets EXPPRO, any segment where isBpf() is true gets
        // EXPBPF, and every other segment falls back to EXPPART. For example, a PRO profile in
        // HELLOBANK resolves to EXPPART.
        return when {
            applicationName == ApplicationName.HELLOBANK -> URL_VIREMENT_EMAIL_EXPPART
            profileType == ProfileType.PART -> URL_VIREMENT_EMAIL_EXPPART
            profileType == ProfileType.PRO -> URL_VIREMENT_EMAIL_EXPPRO
            profileType.isBpf() -> URL_VIREMENT_EMAIL_EXPBPF
            else -> URL_VIREMENT_EMAIL_EXPPART
        }
    }
}
