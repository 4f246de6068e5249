/*
 * Builds the data source for the PISP_WS_ACCEPT confirmation call. With mocking on, it returns a
 * mock keyed on that endpoint and typed to the JSON response. Otherwise the factory wires a
 * ConfirmationRemoteDataSource to the given base URL.
 */
package fr.lorveto.pisp.confirmation

import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationView
import fr.lorveto.pisp.confirmation.repository.ConfirmationRemoteDataSource
import fr.lorveto.pisp.confirmation.repository.JsonPispConfirmationResponse
import fr.lorveto.pisp.confirmation.repository.PispConfirmationRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConfirmationDataSourceProvider(val view: ConfirmationView) {

    fun createDataSource(
        baseUrl: String,
        isMocked: Boolean,
        factory: DataSourceFactory,
        headerGenerator: MediaHeaderGenerator,
    ): DataSource<PispConfirmationRequest, JsonPispConfirmationResponse> {
        val dataSource = ConfirmationRemoteDataSource(headerGenerator)
        val version = ServiceEndpoint.PISP_WS_ACCEPT
        return if (isMocked) {
            MockDataSource.forVersion(version, JsonPispConfirmationResponse::class.java)
        } else {
            // A null from initWithBaseUrl sends the same data source and endpoint to
            // initForEndpoint instead.
            factory.initWithBaseUrl(dataSource, baseUrl, version)
                ?: factory.initForEndpoint(dataSource, version)
        }
    }
}
