/*
 * Turns the save-choices data source call into a SaveChoicesResult value. A BnpNetworkException is
 * caught and becomes Failure. Any completed load becomes Success, because the Unit response always
 * maps to Success. Other exception types are not caught here and reach the caller.
 */
package fr.lorveto.personalloan.validation.repository

import fr.lorveto.personalloan.validation.domain.PersonalLoanSaveChoicesRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class SaveChoicesRepository(
    dataSource: DataSource<PersonalLoanSaveChoicesRequest, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<PersonalLoanSaveChoicesRequest, Unit, SaveChoicesResult>(
    dataSource,
    cacheManager,
    exceptionLogger
){
    fun save(params: PersonalLoanSaveChoicesRequest): SaveChoicesResult =  try {
        load(params)
    }catch (networkExceptions : BnpNetworkException){
        SaveChoicesResult.Failure
    }

    /**
     * No cache key is built for this request.
     */
    override fun buildCacheKey(param: PersonalLoanSaveChoicesRequest): String? {
        return null
    }

    override fun transformResponse(response: Unit): SaveChoicesResult.Success =
        SaveChoicesResult.Success
}
