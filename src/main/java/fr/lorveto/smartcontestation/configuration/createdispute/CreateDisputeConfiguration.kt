/*
 * Builds the data source that creates a dispute. It picks a file-backed source when isMocked is
 * true and a remote APIM source otherwise. Both sources target the create-contestation endpoint
 * and return the same declared request and response types. The caller therefore gets one
 * DataSource type, whichever path was taken.
 */
package fr.lorveto.smartcontestation.configuration.createdispute

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputeView
import fr.lorveto.smartcontestation.configuration.createdispute.repository.JsonSmartContestationCreateDisputeResponse
import fr.lorveto.smartcontestation.configuration.createdispute.repository.SmartContestationCreateDisputeApiDataSource
import fr.lorveto.smartcontestation.configuration.createdispute.repository.SmartContestationCreateDisputeFileDataSource
import fr.lorveto.smartcontestation.configuration.createdispute.repository.SmartContestationCreateDisputeRequest

class CreateDisputeConfiguration(val view: CreateDisputeView) {

    fun createDataSource(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse> {
        val apiDataSourceApim = SmartContestationCreateDisputeApiDataSource(apimMediaHeaderGenerator)

        // In the mocked case the factory reads the endpoint's data as the Success subtype only.
        // That source is then wrapped in SmartContestationCreateDisputeFileDataSource so it
        // matches the declared return type. Otherwise real calls go to baseUrl.
        return if (isMocked) {
            val fileDataSource =
                factory.createForEndpoint<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse.Success>(
                    ServiceEndpoint.API_SMC_CREER_CONTESTATION,
                    JsonSmartContestationCreateDisputeResponse.Success::class.java
                )
            SmartContestationCreateDisputeFileDataSource(fileDataSource)
        } else {
            // The remote source sends requests under baseUrl for the same endpoint. It uses
            // apiDataSourceApim, which carries the headers from apimMediaHeaderGenerator.
            factory.initWithBaseUrl(
                apiDataSourceApim,
                baseUrl,
                ServiceEndpoint.API_SMC_CREER_CONTESTATION
            )
        }
    }
}
