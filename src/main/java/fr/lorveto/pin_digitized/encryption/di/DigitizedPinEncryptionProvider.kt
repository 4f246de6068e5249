/*
 * Builds the PIN-encryption repository around one data source for the WS_PIN_ENCRYPTED_PIN
 * endpoint. The factory's enabled flag chooses between a live source and a canned mock. The cache
 * manager and error reporter are passed straight through to the repository.
 */
package fr.lorveto.pin_digitized.encryption.di

import fr.lorveto.pin_digitized.encryption.data.DigitizedPinEncryptedDataSource
import fr.lorveto.pin_digitized.encryption.data.JsonDigitizedPinEncryptedResponse
import fr.lorveto.pin_digitized.encryption.data.PinEncryptionRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class DigitizedPinEncryptionProvider {

    fun createDigitizedPinEncryptedRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String
    ): PinEncryptionRepository {

        val dataSource = DigitizedPinEncryptedDataSource(apimMediaHeaderGenerator).let {
            val serviceEndpoint = ServiceEndpoint.WS_PIN_ENCRYPTED_PIN
            // When enabled is true, every call gets the fixed mock reply below, so no request
            // reaches the network.
            when (factory.enabled) {
                // initWithBaseUrl is tried with the given base URL first; if it returns null, the
                // setup from initForEndpoint for the same endpoint is used instead.
                false -> factory.initWithBaseUrl(it, baseUrl, serviceEndpoint)
                    ?: factory.initForEndpoint(it, serviceEndpoint)
                true -> MockDataSource2(
                    serviceEndpoint,
                    JsonDigitizedPinEncryptedResponse("kTA", "kTK", "pinBlock")
                )
            }
        }

        return PinEncryptionRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }
}
