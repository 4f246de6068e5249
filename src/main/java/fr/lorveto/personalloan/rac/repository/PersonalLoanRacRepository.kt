/*
 * Wraps the notification data source in the shared DataRepository. The load call runs the request,
 * and transformResponse maps any returned String to Success. A BnpNetworkException becomes
 * Failure.
 */
package fr.lorveto.personalloan.rac.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class PersonalLoanRacRepository(dataSource: DataSource<NotifyAdvisorRacRequestParam, String>, cacheManager: CacheManager, logger: ErrorReporter) :
        DataRepository<NotifyAdvisorRacRequestParam, String, PersonalLoanRacResult>(dataSource, cacheManager, logger) {

    fun fetchPersonalLoanRac(param: NotifyAdvisorRacRequestParam): PersonalLoanRacResult {
        return try {
            load(param)
        } catch (e: BnpNetworkException) {
            PersonalLoanRacResult.Failure
        }
    }

    /**
     * No cache key is produced for any param.
     */
    override fun buildCacheKey(param: NotifyAdvisorRacRequestParam): String? = null

    /**
     * The response text is ignored; reaching this point is what counts as success.
     */
    override fun transformResponse(response: String): PersonalLoanRacResult = PersonalLoanRacResult.Success

}
