/*
 * Runs the pin encryption request through the cached repository base and maps the JSON reply to
 * the domain response.
 */
package fr.lorveto.pin_digitized.encryption.data

import fr.lorveto.pin_digitized.encryption.domain.DigitizedPinEncryptedResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.NetworkException

class PinEncryptionRepository(
    dataSource: DataSource<DigitizedPinEncryptedParam, JsonDigitizedPinEncryptedResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<DigitizedPinEncryptedParam, JsonDigitizedPinEncryptedResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun encryptPin(request: DigitizedPinEncryptedParam): DigitizedPinEncryptedResponse? {
        return try {
            // The mapper copies the three fields across unchanged.
            fetchAndTransform(request, null, PinEncryptedResponseMapper)
        } catch (e: NetworkException) {
            // A NetworkException becomes null, so callers must treat null as failure; any other
            // exception still propagates.
            null
        }
    }
}
