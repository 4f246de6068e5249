/*
 * Builds the prevention webview URL for a journey by filling placeholders in the resolved service
 * endpoint template.
 */
package fr.lorveto.oneprev.oneprevsolution

import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class OneprevSolutionUrls(private val urlHelper: EndPointResolver, private val apimMediaHeaderGenerator: MediaHeaderGenerator) {

    /**
     * Fills typologie with "part", journeyId with the given id, and media with the app code, all
     * case-sensitively. It returns null when resolving the endpoint throws a network exception.
     */
    fun buildPartUrl(journeyId: String): String? {
        return try {
            urlHelper.resolveUri(ServiceEndpoint.WS_ONEPREVLOT2_WEBVIEWPREV).toString()
                .replace("{typologie}", "part", false)
                .replace("{journeyId}", journeyId, false)
                .replace("{media}", apimMediaHeaderGenerator.getAppCode(), false)
        } catch (ex: BnpNetworkException) {
            null
        }
    }

    companion object
}
