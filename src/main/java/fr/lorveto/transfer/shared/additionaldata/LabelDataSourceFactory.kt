/*
 * Chooses the data source for the GMT label endpoint: when factory.enabled is true it returns a
 * MockDataSource for that endpoint, otherwise the remote source set up by initForEndpoint.
 */
package fr.lorveto.transfer.shared.additionaldata

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class LabelDataSourceFactory {

    /**
     * The returned source takes Unit, since the request carries no parameters.
     */
    fun createLabelSource(factory: DataSourceFactory): DataSource<Unit, JsonGmtDataLabelResponse> {
        val isEnabled = factory.enabled
        // The remote source is built in both cases
        val remoteSource = GmtDataLabelRemoteSource()
        return if (isEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.BENEFICIARY_GMT_DATA_LABEL, JsonGmtDataLabelResponse::class.java)
        } else {
            factory.initForEndpoint(
                remoteSource,
                ServiceEndpoint.BENEFICIARY_GMT_DATA_LABEL
            )
        }
    }
}
