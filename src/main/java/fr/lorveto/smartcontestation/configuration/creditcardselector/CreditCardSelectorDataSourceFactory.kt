/*
 * Chooses the data source that supplies the card list. When mocking is on it returns a fake
 * source. Otherwise it binds the remote source to the given base URL and the cards service
 * endpoint through the shared factory.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.FakeCardsDataSource
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.JsonSmartContestationCardsResponse
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.RemoteCardsDataSource

internal class CreditCardSelectorDataSourceFactory {

    fun createDataSource(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
    ): DataSource<Unit, JsonSmartContestationCardsResponse> {
        val remoteDataSource = RemoteCardsDataSource(
            apimMediaHeaderGenerator = apimMediaHeaderGenerator,
        )

        // When isMocked is true, the factory and baseUrl play no part in the result.
        return if (isMocked) {
            FakeCardsDataSource()
        } else {
            // initWithBaseUrl receives the remote source, the URL and the API_SMC_CARTES endpoint,
            // and its return value is what the caller gets.
            factory.initWithBaseUrl(
                dataSource = remoteDataSource,
                baseUrl = baseUrl,
                service = ServiceEndpoint.API_SMC_CARTES,
            )
        }


    }

}
