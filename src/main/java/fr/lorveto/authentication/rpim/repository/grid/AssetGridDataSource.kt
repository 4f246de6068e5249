package fr.lorveto.authentication.rpim.repository.grid

import android.content.Context
import fr.lorveto.authentication.mock.MockGridImageResolver
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.entity.versioning.ApplicationName
import java.io.InputStream

/**
 * Mock asset provider for grid. Depending on applicationName, individual grids can be mocked.
 */
class AssetGridDataSource(
    private val applicationName: ApplicationName,
    private val context: Context
) : AbstractDataSource<GridRequest, InputStream>() {

    /**
     * The request is ignored, so every grid request for the same application gets the same asset.
     * The caller owns the opened stream and must close it.
     */
    override fun execute(param: GridRequest) = context
        .assets.open(MockGridImageResolver.resolveGridImage(applicationName))

}
