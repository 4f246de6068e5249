/*
 * Builds the data source used to validate an SCA, choosing between a mock bound to the validation
 * endpoint version and a real data source set up through the factory.
 */
package fr.lorveto.app2app.aisp.validation

import fr.lorveto.app2app.aisp.validation.repository.JsonApp2AppScaValidateResponse
import fr.lorveto.app2app.aisp.validation.repository.App2AppScaValidateRequest
import fr.lorveto.app2app.aisp.validation.repository.ScaValidationDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import kotlin.jvm.JvmStatic

object ValidationDataSourceProvider {
    @JvmStatic
    fun createDataSource(
        baseUrl: String,
        factory: DataSourceFactory,
        isMocked: Boolean,
        headerGenerator: MediaHeaderGenerator
    ): DataSource<App2AppScaValidateRequest, JsonApp2AppScaValidateResponse> {
        val rawDataSource = ScaValidationDataSource(headerGenerator)
        val version = ServiceEndpoint.API_SCA_VALIDATE

        // When mocked, the mock answers with JsonApp2AppScaValidateResponse for the
        // API_SCA_VALIDATE version and baseUrl is not used.
        return if (isMocked) {
            MockDataSource.forVersion(version, JsonApp2AppScaValidateResponse::class.java)
        } else {
            // A null from initWithBaseUrl falls back to initForEndpoint, which is given only the
            // endpoint version.
            factory.initWithBaseUrl(rawDataSource, baseUrl, version)
                ?: factory.initForEndpoint(rawDataSource, version)
        }
    }
}
