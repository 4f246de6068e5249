/*
 * Sends a password change configuration through the inherited load call and reduces the service
 * response to a PasswordChangeResponse holding only its statut field; the core
 * PasswordChangeRepository interface is named in full because this class has the same simple name.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.authentication.entity.password.PasswordChangeConfiguration
import fr.lorveto.authentication.entity.password.PasswordChangeResponse
import fr.lorveto.bellaren.network.model.bnp.password.PasswordResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class PasswordChangeRepository(
        dataSource: DataSource<PasswordChangeConfiguration, PasswordResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<PasswordChangeConfiguration, PasswordResponse, PasswordChangeResponse>(dataSource, cacheManager, exceptionLogger), fr.lorveto.core.repository.PasswordChangeRepository {

    override fun transformResponse(response: PasswordResponse): PasswordChangeResponse {
        return PasswordChangeResponse(response.statut)
    }

    /**
     * No cache key is built for any password change configuration.
     */
    override fun buildCacheKey(param: PasswordChangeConfiguration): String? {
        return null
    }

    override fun requestPasswordChange(passwordChangeConfiguration: PasswordChangeConfiguration): PasswordChangeResponse {
        return load(passwordChangeConfiguration)
    }

}
