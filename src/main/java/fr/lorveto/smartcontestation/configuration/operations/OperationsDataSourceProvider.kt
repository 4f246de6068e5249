/*
 * Builds the data source that fetches card operations for the contestation flow. It returns either
 * an in-memory fake or a network source bound to a base URL and the operations endpoint. The
 * isMocked flag decides which, and the header generator goes to the network source.
 */
package fr.lorveto.smartcontestation.configuration.operations

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationsDataSource
import fr.lorveto.smartcontestation.configuration.operations.repository.SmartContestationCardsRequestParams as CardsRequestParams
import fr.lorveto.smartcontestation.configuration.operations.repository.FakeOperationsDataSource
import fr.lorveto.smartcontestation.configuration.operations.repository.JsonSmartContestationOperationsResponse

class OperationsDataSourceProvider {

    fun createDataSource(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<CardsRequestParams, JsonSmartContestationOperationsResponse> {
        val apiSource = CardOperationsDataSource(apimMediaHeaderGenerator)
        return if (isMocked) {
            FakeOperationsDataSource()
        } else {
          // The factory binds the API source to the given base URL and to the operations service
          // endpoint.
          factory.initWithBaseUrl(apiSource, baseUrl, ServiceEndpoint.API_SMC_OPERATIONS)
        }
    }

}
