/*
 * Downloads a grid as a stream, with a plain GET to the URL that the builder derives from the
 * request's login URL and grid id.
 */
package fr.lorveto.authentication.rpim.repository.grid

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import okhttp3.Request
import java.io.InputStream

/**
 * Obtains the grid as a stream via network.
 */
class NetworkGridDataSource(
    private val urlBuilder: GridUrlBuilder
) : AbstractDataSource<GridRequest, InputStream>() {

    /**
     * A null URL, which comes from a login URL without a host, raises a NetworkException that
     * names both inputs.
     */
    override fun execute(param: GridRequest) =
        urlBuilder.buildGridUrl(param.loginUrl, param.gridId)?.run {
            executeForStream(Request.Builder()
                .url(this)
                .build())
        } ?: throw DataSource.NetworkException(
                "Resolved grid URL is null : " +
                "loginUrl = ${param.loginUrl}, " +
                "gridId = ${param.gridId}"
            )

}
