/*
 * Builds the HTTPS URL for the LCLF template from three parts: the login URL's host, the
 * configured endpoint path and a grid_type query parameter.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.net.URI

class TemplateLclfUrlBuilder(
    private val endPointStore: EndpointResolver
) {

    /**
     * Returns null when the login URL has no host, as with a relative path; a malformed string
     * makes the URI constructor throw. Example: for endpoint value "/a/b/" and grid "G", the
     * result has scheme https, the login host, path a/b and query grid_type=G.
     */
    fun buildUrl(loginUrl: String, gridType: String): String? {
        return URI(loginUrl).host?.let { host ->
            Uri.parse("https://$host").buildUpon()
                .appendEncodedPath(endpointPath)
                .appendQueryParameter("grid_type", gridType)
                .toString()
        }
    }

    /**
     * Read on each call, then trimmed of slashes at both ends, so "/a/b/" becomes "a/b".
     */
    private val endpointPath: String
        get() {
            return endPointStore.getEndpointValue(ServiceEndpoint.WS_RPIM_LCLF_URI)
                .trimStart('/')
                .trimEnd('/')
        }
}
