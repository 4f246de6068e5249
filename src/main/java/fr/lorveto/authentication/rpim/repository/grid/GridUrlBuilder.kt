package fr.lorveto.authentication.rpim.repository.grid

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.net.URI

class GridUrlBuilder(private val endPointStore: EndpointResolver) {

    fun buildGridUrl(loginUrl: String, gridId: String) =
        URI(loginUrl).host?.let { Uri.parse("https://$it")
            .buildUpon()
            .appendEncodedPath(buildGridPath(gridId))
            .toString()
        }

    @Suppress("MemberVisibilityCanBePrivate")
    fun buildGridPath(gridId: String) = endPointStore
        .getEndpointValue(ServiceEndpoint.WS_RPIM_GRID_URI)
        .trimStart('/')
        .trimEnd('/')
        .replace("{0}", gridId)

    companion object

}
