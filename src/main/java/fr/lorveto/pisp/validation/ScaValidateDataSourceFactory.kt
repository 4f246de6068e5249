/*
 * Builds the data source for SCA validate calls. It returns either a mock tied to the
 * API_SCA_VALIDATE endpoint or a remote source wrapping ScaValidateRemoteDataSource, which gets
 * the given media header generator.
 */
package fr.lorveto.pisp.validation

import fr.lorveto.pisp.validation.repository.ScaValidateRemoteDataSource
import fr.lorveto.pisp.validation.repository.PispScaValidateRequest
import fr.lorveto.pisp.validation.repository.JsonPispScaValidateResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ScaValidateDataSourceFactory {
    /**
     * Builds the SCA validate data source: a mocked one when [isMocked], otherwise a remote one
     * on [baseUrl], falling back to the default remote one.
     */
    @Suppress("UNCHECKED_CAST")
    fun createScaValidateDataSource(
        baseUrl: String,
        isMocked: Boolean,
        factory: DataSourceFactory,
        headerGenerator: MediaHeaderGenerator
    ): DataSource<PispScaValidateRequest, JsonPispScaValidateResponse> {

        val remoteDataSource = ScaValidateRemoteDataSource(headerGenerator)

        // The same endpoint drives both the mock lookup and the remote setup, so both branches
        // target one service.
        val serviceEndpoint = ServiceEndpoint.API_SCA_VALIDATE

        val jsonDataSource =
            if (isMocked) {
                MockDataSource.forVersion(
                    serviceEndpoint,
                    JsonPispScaValidateResponse::class.java
                )
            } else {
                // The elvis operator falls back to the endpoint-only setup whenever
                // initWithBaseUrl yields null for this base URL.
                factory.initWithBaseUrl(remoteDataSource, baseUrl, serviceEndpoint)
                    ?: factory.initForEndpoint(remoteDataSource, serviceEndpoint)
            }

        // The cast restates the request and response types for callers. Being unchecked, it cannot
        // fail here, so a type mismatch would only show when the source is executed.
        return jsonDataSource
            as DataSource<PispScaValidateRequest, JsonPispScaValidateResponse>
    }
}
