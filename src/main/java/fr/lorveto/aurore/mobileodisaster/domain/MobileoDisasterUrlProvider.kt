/*
 * Chooses a service endpoint key from the application name and session state, then resolves it to
 * a URI and fills in the media code. If the resolver throws its network exception, the result is
 * null rather than an error, and callers treat null as no URL available.
 */
package fr.lorveto.aurore.mobileodisaster.domain

import android.net.Uri
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class MobileoDisasterUrlProvider(
    private val sessionRepository: SessionStore,
    private val applicationName: ApplicationName,
    private val urlHelper: EndPointResolver,
    private val mediaHeaderGenerator: SessionMediaHeaderGenerator
) {
    /**
     * Only the resolver's network exception is caught; any other exception reaches the caller. The
     * substitution works on the resolved string, so every literal {media} in it becomes the
     * generator's app code.
     */
    fun getDisasterUrl(): Uri? {
        val appCode = if (applicationName == ApplicationName.HELLOBANK) {
            ServiceEndpoint.URL_DISASTER_MOBILEO_HB
        } else if (applicationName == ApplicationName.MESCOMPTES && sessionRepository.isExpired) {
            ServiceEndpoint.URL_DISASTER_MOBILEO_MC_BPF
        } else {
            ServiceEndpoint.URL_DISASTER_MOBILEO_MC
        }

        val disasterUrl = try {
            urlHelper.resolveUri(appCode)
        } catch (exception: BnpNetworkException) {
            null
        }

        return if (disasterUrl != null) {
            val urlString = disasterUrl.toString()
            val updatedUrl = urlString.replace("{media}", mediaHeaderGenerator.getAppCode())
            Uri.parse(updatedUrl)
        } else {
            null
        }
    }
}
