/*
 * Builds the data source that cancels an SCA by id. It returns either a mock tied to the
 * API_SCA_CANCEL endpoint or the remote source configured for that endpoint.
 */
package fr.lorveto.pisp.error.cancel

import fr.lorveto.pisp.error.cancel.repository.sca.ScaCancelRemoteSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object ScaCancelDataSourceFactory {
    fun createScaCancelDataSource(baseUrl: String, factory: DataSourceFactory, isMocked: Boolean, headerGenerator: MediaHeaderGenerator): DataSource<String, Unit> {
        val dataSource = ScaCancelRemoteSource(headerGenerator)
        return if (isMocked) {
            MockDataSource.forVersion(ServiceEndpoint.API_SCA_CANCEL, Unit::class.java)
        } else {
            // If initWithBaseUrl returns null, the remote source is configured again using only
            // the endpoint.
            factory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.API_SCA_CANCEL) ?:
            factory.initForEndpoint(dataSource, ServiceEndpoint.API_SCA_CANCEL)
        }
    }
}
