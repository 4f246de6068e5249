/*
 * Fetches the current strong-authentication status with no parameter and maps codeRetourAF to a
 * ValidateAuthentForteState. It exposes that state through ValidationStateProvider.currentState.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ValidateAuthentForteStateRepository(
    dataSource: DataSource<Unit, JsonValidateAuthentForteResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonValidateAuthentForteResponse, ValidateAuthentForteState>(
    dataSource,
    cacheManager,
    exceptionLogger
), ValidationStateProvider {
    /**
     * Returns null for the single Unit parameter, so status reads get no cache key.
     */
    override fun buildCacheKey(param: Unit) = null

    /**
     * Codes 0 to 3 map to success, blocked, expired and rejected; any other code, such as 17,
     * gives AuthentForteError.
     */
    override fun transformResponse(response: JsonValidateAuthentForteResponse) =
        when (response.data.infosValidationAF.codeRetourAF) {
            0 -> ValidateAuthentForteState.AuthentForteSuccess
            1 -> ValidateAuthentForteState.AuthentForteBlocked
            2 -> ValidateAuthentForteState.AuthentForteExpired
            3 -> ValidateAuthentForteState.AuthentForteRejected
            else -> ValidateAuthentForteState.AuthentForteError
        }

    /**
     * A BnpNetworkException is also reported as AuthentForteError, so callers see a network
     * failure and an unknown code alike; other exceptions propagate.
     */
    override fun currentState() = try {
        load(Unit)
    } catch (e: BnpNetworkException) {
        ValidateAuthentForteState.AuthentForteError
    }

    companion object
}
