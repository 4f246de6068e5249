/*
 * Builds the grid URL from the login URL's host and the configured grid endpoint path, with the
 * grid id put in place of {0}.
 */
package fr.lorveto.authentication.rpim.repository.grid

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.net.URI

class GridUrlBuilder(private val endPointStore: EndpointResolver) {

    /**
     * Returns null when the login URL has no host; without an explicit port, the scheme becomes
     * https.
     */
    fun buildGridUrl(loginUrl: String, gridId: String) =
        URI(loginUrl).let { uri ->
            // A port that the login URL names (the mock server on this machine) is kept, with its
            // scheme.
            uri.host?.let { Uri.parse(if (uri.port == -1) "https://$it" else "${uri.scheme}://$it:${uri.port}")
                .buildUpon()
                .appendEncodedPath(buildGridPath(gridId))
                .toString()
            }
        }

    /**
     * Slashes at both ends are trimmed, so an endpoint of /grid/{0}/ with id 7 gives grid/7.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun buildGridPath(gridId: String) = endPointStore
        .getEndpointValue(ServiceEndpoint.WS_RPIM_GRID_URI)
        .trimStart('/')
        .trimEnd('/')
        .replace("{0}", gridId)

    companion object

}
