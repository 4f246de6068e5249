/*
 * Wraps the sign data source so the interactor gets a plain result. It returns the process id
 * string, or null when a BnpNetworkException is thrown. Any other exception reaches the caller.
 */
package fr.lorveto.personalloan.validation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class SignRepository(
    dataSource: DataSource<String, JsonPersonalLoanSignResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<String, JsonPersonalLoanSignResponse, String>(
    dataSource,
    cacheManager,
    exceptionLogger
){
    override fun buildCacheKey(param: String): String? = null

    fun sign(params: String): String? = try {
        load(params)
    }catch (networkExceptions : BnpNetworkException){
        null
    }

    /**
     * Only idProcess is kept from the response.
     */
    override fun transformResponse(response: JsonPersonalLoanSignResponse): String {
        return response.idProcess
    }
}
