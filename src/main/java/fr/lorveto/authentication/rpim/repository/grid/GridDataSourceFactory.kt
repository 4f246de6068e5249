/*
 * Chooses where grids come from. When the given factory is enabled, grids are read from bundled
 * assets chosen by application name; otherwise a network source built on the URL builder is set up
 * for the grid endpoint.
 */
package fr.lorveto.authentication.rpim.repository.grid

import android.content.Context
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.io.InputStream

class GridDataSourceFactory {

    fun createDataSource(
        applicationName: ApplicationName,
        context: Context,
        factory: DataSourceFactory,
        urlBuilder: GridUrlBuilder): DataSource<GridRequest, InputStream> =
            if (factory.enabled) {
                AssetGridDataSource(applicationName, context)
            } else {
                factory.initForEndpoint(NetworkGridDataSource(urlBuilder), ServiceEndpoint.WS_RPIM_GRID_URI)
            }
}
