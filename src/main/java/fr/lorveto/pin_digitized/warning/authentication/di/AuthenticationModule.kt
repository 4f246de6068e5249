/*
 * Builds the digitized PIN authentication repository around one of two data sources for the PIN
 * authentication endpoint: a canned response or a network-backed source from the factory. The
 * factory's enabled flag picks the branch. The chosen source, the cache manager and the error
 * reporter are then passed together into the repository.
 */
package fr.lorveto.pin_digitized.warning.authentication.di

import fr.lorveto.pin_digitized.warning.authentication.data.DigitizedPinAuthenticationDataSource
import fr.lorveto.pin_digitized.warning.authentication.data.DigitizedPinAuthenticationRepository
import fr.lorveto.pin_digitized.warning.authentication.data.JsonDigitizedPinAuthenticationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AuthenticationModule {

    fun provideAuthenticationRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String
    ): DigitizedPinAuthenticationRepository {

        val authenticationDataSource = DigitizedPinAuthenticationDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.WS_PIN_AUTHENTICATION
        // When enabled, the factory answers with a fixed response instead of calling the network
        val dataSource = if (factory.enabled) {
            // The canned response has the literal text scaId as its sca id and a null provider
            // authentication id.
            MockDataSource2(
                endpoint,
                JsonDigitizedPinAuthenticationResponse(
                    "scaId",
                    null
                )
            )
        } else {
            // The base-URL setup is tried first, and when it returns null, initForEndpoint is used
            // for the same endpoint without the base URL.
            factory.initWithBaseUrl(authenticationDataSource, baseUrl, endpoint)
                ?: factory.initForEndpoint(authenticationDataSource, endpoint)
        }

        return DigitizedPinAuthenticationRepository(dataSource, cacheManager, exceptionLogger)
    }
}
