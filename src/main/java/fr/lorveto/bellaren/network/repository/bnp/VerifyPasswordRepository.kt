/*
 * Verifies a password by sending a VerifyPasswordParameter and returning the token and its
 * signature from the response. verifyPassword calls the inherited load, and load hands the
 * response to transformResponse. The core interface is imported under an alias because this class
 * has the same name.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.verifypassword.VerifyPasswordParameter
import fr.lorveto.core.entity.verifypassword.VerifyPasswordResponse
import fr.lorveto.core.repository.VerifyPasswordRepository as PasswordVerificationRepository
import fr.lorveto.bellaren.network.model.bnp.verifiermotdepasse.BnpVerifyPasswordResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

class VerifyPasswordRepository(
    dataSource: DataSource<VerifyPasswordParameter, BnpVerifyPasswordResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<VerifyPasswordParameter, BnpVerifyPasswordResponse, VerifyPasswordResponse>(dataSource, cacheManager, exceptionLogger),
    PasswordVerificationRepository {

    override fun transformResponse(response: BnpVerifyPasswordResponse): VerifyPasswordResponse {
        val data = response.data
        // data is read without a null check, and both token values are passed through as they are.
        return VerifyPasswordResponse(data.tokenPassword, data.tokenPasswordSignature)
    }

    /**
     * No cache key is built for any parameter.
     */
    override fun buildCacheKey(param: VerifyPasswordParameter): String? = null

    override fun verifyPassword(verifyPasswordParameter: VerifyPasswordParameter): VerifyPasswordResponse {
        return load(verifyPasswordParameter)
    }
}
