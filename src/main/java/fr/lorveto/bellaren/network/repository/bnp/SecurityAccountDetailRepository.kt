/*
 * Loads the instruments held in a securities account and converts each one into a
 * SecurityAccountInstrument for HubSavingsRepository callers. getSavings wraps the account id in
 * SecurityAccountDetailConfiguration and hands it to the inherited load, which draws on
 * buildCacheKey and transformResponse. Each account number gets its own non-null cache key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.hubsavings.SecurityAccountInstrument
import fr.lorveto.core.repository.hubsavings.HubSavingsRepository
import fr.lorveto.bellaren.network.model.bnp.hubsavings.SecurityAccountDetailConfiguration
import fr.lorveto.bellaren.network.model.bnp.hubsavings.SecurityAccountDetailResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class SecurityAccountDetailRepository(
        dataSource: DataSource<SecurityAccountDetailConfiguration, SecurityAccountDetailResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<SecurityAccountDetailConfiguration, SecurityAccountDetailResponse, List<SecurityAccountInstrument>>(
        dataSource,
        cacheManager,
        exceptionLogger
), HubSavingsRepository {

    override fun transformResponse(response: SecurityAccountDetailResponse): List<SecurityAccountInstrument> {
        // Produces one instrument per entry in contentList, in the same order, and an empty list
        // yields an empty result. The reply's profitLossValorisation fills profitLossValorization.
        return response.contentList.map {
            SecurityAccountInstrument(
                    securityName = it.securityName,
                    profitLossPercentage = it.profitLossPercentage,
                    categoryLabel = it.categoryLabel,
                    valorizationValuation = it.valorizationValuation,
                    quantityOwned = it.quantityOwned,
                    currentQuote = it.currentQuote,
                    profitLossValorization = it.profitLossValorisation
            )
        }
    }

    override fun getSavings(accountId: String): List<SecurityAccountInstrument> {
        return load(SecurityAccountDetailConfiguration(accountId))
    }

    override fun buildCacheKey(param: SecurityAccountDetailConfiguration): String {
        // The account number is appended to a fixed prefix. For example, account 123 gives
        // WS_HUBEPARGNE_DETAILPORTFOLIO123, so different account numbers never share an entry.
        return "WS_HUBEPARGNE_DETAILPORTFOLIO${param.securityAccountNumber}"
    }
}
