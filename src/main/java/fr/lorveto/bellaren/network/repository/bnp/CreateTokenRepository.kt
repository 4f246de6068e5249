/*
 * Requests a token for a TokenConfiguration and then updates the cached data that the
 * configuration affects. validateResponse and transformResponse are the hooks this class gives its
 * DataRepository base for handling the response. requestToken calls load to get the token string,
 * rewrites the cached account list under ListComptesRepository.getSourceName(), and drops the
 * "getInfos" cache entry before it returns.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.nosecure.CreateTokenParentResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.TokenConfiguration
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.repository.ConfigurationRepository

class CreateTokenRepository(
    dataSource: DataSource<TokenConfiguration, CreateTokenParentResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<TokenConfiguration, CreateTokenParentResponse, String>(dataSource, cacheManager, exceptionLogger), ConfigurationRepository {

    override fun requestToken(configuration: TokenConfiguration): String {
        // If load throws, neither of the cache changes below happens.
        val token = load(configuration)
        // Only the configured account stays active in the cached list, with the configured amounts
        configuration.accountId?.let { configAccountId ->
            cacheManager.transform(ListComptesRepository.getSourceName()) { accountList: List<RawAccount> ->
                accountList.map { account ->
                    if (account.accountId == configAccountId) {
                        // Example: with cached accounts A and B and a configuration accountId of
                        // B, A ends up inactive, and B ends up active with weatherMinValue and
                        // weatherMaxValue taken from minimalAmount and maximalAmount. When
                        // accountId is null, the list is not touched.
                        account.copy(
                            indicators = account.indicators.copy(active = true),
                            weatherMinValue = configuration.minimalAmount,
                            weatherMaxValue = configuration.maximalAmount
                        )
                    } else {
                        account.copy(indicators = account.indicators.copy(active = false))
                    }
                }
            }
        }
        // Runs whether or not accountId is set, so the "getInfos" entry is gone after every token
        // that load returns.
        cacheManager.remove("getInfos")
        return token
    }

    override fun validateResponse(response: CreateTokenParentResponse, param: TokenConfiguration) {
        throwIfError(response.smc, param)
    }

    override fun buildCacheKey(param: TokenConfiguration): String? {
        return null
    }

    /**
     * Reads the token from the same smc part that validateResponse passes to throwIfError.
     */
    override fun transformResponse(response: CreateTokenParentResponse): String {
        return response.smc.data.token
    }
}
