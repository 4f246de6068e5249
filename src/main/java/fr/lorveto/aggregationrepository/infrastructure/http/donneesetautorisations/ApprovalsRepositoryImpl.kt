/*
 * Loads the list of data-sharing approvals for a token and reports the outcome as an
 * ApprovalsResult. fetch calls the data source directly and maps the JSON through
 * transformResponse into DonneeEtAutorisation objects. It turns exceptions into Empty or Failure
 * results instead of letting them escape.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.helpers.DateHelper

class ApprovalsRepositoryImpl(
    dataSource: DataSource<String, ListeDonneesEtAutorisationsJson>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ListeDonneesEtAutorisationsRepository,
    DataRepository<String, ListeDonneesEtAutorisationsJson, List<DonneeEtAutorisation>>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    companion object {
        /**
         * Fixed key that buildCacheKey returns for every token.
         */
        private const val KEY_CACHE = "getListOfApprovalsCache"
    }

    /**
     * Approvals keep their order. A null approval or expiration date stays null; any other date is
     * converted to a local date by DateHelper.
     */
    override fun transformResponse(response: ListeDonneesEtAutorisationsJson) = response.approvals.map {
        DonneeEtAutorisation(
            it.id,
            it.tppId,
            it.tppName,
            it.scope,
            it.approvalDate?.let(DateHelper::toLocalDate), it.approvalExpiration?.let(DateHelper::toLocalDate)
        )
    }

    override fun buildCacheKey(param: String): String {
        return KEY_CACHE
    }

    override fun fetch(token: String): ApprovalsResult {
        return try {
            val listeDonneesEtAutorisations = transformResponse(dataSource.execute(token))
            ApprovalsResult.ApprovalsSuccess(listeDonneesEtAutorisations)
        } catch (emptyException: BnppEmptyResponseException) {
            ApprovalsResult.ApprovalsEmpty
        } catch (failed: Throwable) {
            ApprovalsResult.ApprovalsFailure
        }
    }
}
