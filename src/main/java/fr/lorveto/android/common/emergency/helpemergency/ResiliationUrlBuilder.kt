/*
 * Chooses a resiliation endpoint from session and application state and resolves it to a Uri
 * through the EndPointResolver, or returns null when resolving fails with BnpNetworkException.
 */
package fr.lorveto.android.common.emergency.helpemergency

import android.net.Uri
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class ResiliationUrlBuilder(
    private val urlHelper: EndPointResolver,
    private val applicationName: ApplicationName,
    private val sessionRepository: SessionStore
) {
    fun buildResiliationUrl(): Uri? = try {
        // The branches are tested in order and the first true one wins. An unverified phone gets
        // DECO even in HELLOBANK or with an expired session. A verified, non-HELLOBANK, unexpired
        // session with biometrics enabled gets PRO.
        when {
            !sessionRepository.isPhoneVerified ->
                urlHelper.resolveUri(ServiceEndpoint.URL_RESILIATION_3CLICS_DECO)

            applicationName == ApplicationName.HELLOBANK ->
                urlHelper.resolveUri(ServiceEndpoint.URL_RESILIATION_3CLICS_HB)

            sessionRepository.isExpired ->
                urlHelper.resolveUri(ServiceEndpoint.URL_RESILIATION_3CLICS_BPF)

            sessionRepository.isBiometricEnabled ->
                urlHelper.resolveUri(ServiceEndpoint.URL_RESILIATION_3CLICS_PRO)

            else ->
                urlHelper.resolveUri(ServiceEndpoint.URL_RESILIATION_3CLICS_PART)
        }
    } catch (ignored: BnpNetworkException) {
        // Only BnpNetworkException is turned into null; any other exception reaches the caller.
        null
    }
}
