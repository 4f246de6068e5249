/*
 * Exchanges a state string for an id token. The state goes as-is through load to the data source,
 * and transformResponse returns data.idToken from the credentials response. buildCacheKey returns
 * null for every state.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.network.response.apim.CreateCredentialsResponse
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.TokenRepository

class BudgetInsightTokenRepository(
    datasource: DataSource<String, CreateCredentialsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<String, CreateCredentialsResponse, String>(
    datasource,
    cacheManager,
    exceptionLogger
), TokenRepository {

    /**
     * Returns only the idToken nested under data; the rest of the response is dropped.
     */
    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: CreateCredentialsResponse): String = response.data.idToken

    override fun buildCacheKey(param: String): Nothing? = null

    /**
     * Exchanges the state received after the user's login for an id token.
     * @throws BnpNetworkException
     */
    @Throws(BnpNetworkException::class)
    override fun exchangeState(state: String): String {

        return this.load(state)
    }
}
