/*
 * Builds the data sources behind the cancel and validate repositories, choosing for each between a
 * canned mock and a real request object set up for the network. Both methods follow one pattern:
 * create the request, then either return a mock for the endpoint or have the shared factory
 * configure the request, trying the given base URL first and otherwise the endpoint alone.
 */
package fr.lorveto.authentication.rpim.af90.sca.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class Af90ScaDataSourceFactory {

    fun createCancelDataSource(
        baseUrl: String,
        dataSourceFactory: DataSourceFactory,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<String, Unit> = with(Af90ScaCancelRequest(apimMediaHeaderGenerator)) {
        if (isMocked) {
            MockDataSource.forVersion(ServiceEndpoint.API_SCA_CANCEL, Unit::class.java)
        } else {
            // A null from initWithBaseUrl falls through to initForEndpoint, which configures the
            // request from the endpoint only.
            dataSourceFactory.initWithBaseUrl(this, baseUrl, ServiceEndpoint.API_SCA_CANCEL)
                ?: dataSourceFactory.initForEndpoint(this, ServiceEndpoint.API_SCA_CANCEL)
        }
    }

    fun createValidateDataSource(
        baseUrl: String,
        dataSourceFactory: DataSourceFactory,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse> =
        with(Af90ScaValidateRepository2(apimMediaHeaderGenerator)) {
            if (isMocked) {
                MockDataSource.forVersion(
                    ServiceEndpoint.API_SCA_VALIDATE,
                    JsonAf90ScaValidateResponse::class.java
                )
            } else {
                // Same base-URL-then-endpoint fallback as the cancel source, applied to the
                // validate endpoint.
                dataSourceFactory.initWithBaseUrl(this, baseUrl, ServiceEndpoint.API_SCA_VALIDATE)
                    ?: dataSourceFactory.initForEndpoint(
                        this,
                        ServiceEndpoint.API_SCA_VALIDATE
                    )
            }
        }
}
