/*
 * Builds on CachedRepository around the authentication data source. It maps the JSON reply to the
 * domain DigitizedPinAuthenticationResponse, copying scaId and providerAuthenticationId unchanged.
 * A BnpNetworkException during fetch or transform becomes a null result, and other exceptions
 * propagate to the caller.
 */
package fr.lorveto.pin_digitized.warning.authentication.data

import fr.lorveto.pin_digitized.warning.authentication.domain.DigitizedPinAuthenticationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DigitizedPinAuthenticationRepository(
  dataSource: DataSource<DigitizedPinAuthenticationParam, JsonDigitizedPinAuthenticationResponse>,
  cacheManager: CacheManager,
  exceptionLogger: ErrorReporter,
) : CachedRepository<DigitizedPinAuthenticationParam, JsonDigitizedPinAuthenticationResponse>(
  dataSource = dataSource,
  cacheManager = cacheManager,
  exceptionLogger = exceptionLogger,
) {
  fun authenticate(request: DigitizedPinAuthenticationParam): DigitizedPinAuthenticationResponse? {
    return try {
      // The lambda receives the parsed JSON response and builds the domain object.
      fetchAndTransform(request, null) { response ->
        DigitizedPinAuthenticationResponse(
          scaId = response.scaId,
          providerAuthenticationId = response.providerAuthenticationId,
        )
      }
    } catch (_: BnpNetworkException) {
      // Null means the call failed with a BnpNetworkException, so callers must handle a missing
      // result.
      null
    }
  }
}
