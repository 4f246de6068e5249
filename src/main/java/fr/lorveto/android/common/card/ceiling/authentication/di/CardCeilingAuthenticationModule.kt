/*
 * Builds the card ceiling authentication repository, choosing its data source from the factory's
 * enabled flag. When enabled, the repository gets MockDataSource2 with a fixed response for
 * CARD_CEILINGS_AUTHENTICATION; otherwise it gets the API data source bound to that endpoint.
 */
package fr.lorveto.android.common.card.ceiling.authentication.di

import fr.lorveto.android.common.card.ceiling.authentication.data.CardCeilingAuthenticationApiDataSource
import fr.lorveto.android.common.card.ceiling.authentication.data.CardCeilingAuthenticationRepository
import fr.lorveto.android.common.card.ceiling.authentication.data.JsonCardCeilingAuthenticationData
import fr.lorveto.android.common.card.ceiling.authentication.data.JsonCardCeilingAuthenticationResponse
import fr.lorveto.android.common.card.ceiling.authentication.data.JsonSca
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.CARD_CEILINGS_AUTHENTICATION

class CardCeilingAuthenticationModule {

    fun provideAuthenticationRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        dateFormatter: DateFormatter,
        baseUrl: String
    ): CardCeilingAuthenticationRepository {
        val isEnabled = factory.enabled
        // Created on both branches, even when the mock is the one handed to the repository.
        val apiDataSource = CardCeilingAuthenticationApiDataSource(apimMediaHeaderGenerator)
        return CardCeilingAuthenticationRepository(
            if (isEnabled) {
                // Every field of the returned sca is a fixed literal string, so flows using this
                // source always receive scaId equal to "scaId".
                MockDataSource2(
                    CARD_CEILINGS_AUTHENTICATION,
                    JsonCardCeilingAuthenticationResponse(
                        JsonCardCeilingAuthenticationData(
                            JsonSca("createDate", "scaId", "providerAuthenticationId")
                        )
                    )
                )
            } else {
                apiDataSource
                    .run {
                        // initWithBaseUrl is tried with the supplied baseUrl first; only when it
                        // returns null does initForEndpoint configure the source from the endpoint
                        // alone.
                        factory.initWithBaseUrl(this, baseUrl, CARD_CEILINGS_AUTHENTICATION)
                            ?: factory.initForEndpoint(this, CARD_CEILINGS_AUTHENTICATION)
                    }
            },
            cacheManager,
            dateFormatter,
            exceptionLogger
        )
    }
}
