/*
 * Maps the checked flag to a validation type, loads the AF authentication through the shared
 * ResponseRepository, and keeps only the transaction id from the reply.
 */
package fr.lorveto.transfer.shared.settingstransfer.authenticate

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

class AuthenticateAfRepositoryImpl(
        dataSource: DataSource<AuthenticateAfConfiguration, AuthenticateAfResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : ResponseRepository<AuthenticateAfConfiguration, AuthenticateAfResponse, String>(
        dataSource,
        cacheManager,
        exceptionLogger
), AuthenticateAfRepository {

    override fun transformResponse(response: AuthenticateAfResponse): String {
        return response.data.idTransaction
    }

    override fun requestAuthentication(checked: Boolean): String {
        // true becomes "01" and false becomes "02", so requestAuthentication(true) sends
        // typeValidationAF = "01".
        val typeValidationAF = if (checked) "01" else "02"

        return load(AuthenticateAfConfiguration(typeValidationAF))
    }

    /**
     * Returns null for every parameter, so no cache key is derived from the validation type.
     */
    override fun buildCacheKey(param: AuthenticateAfConfiguration) = null
}
