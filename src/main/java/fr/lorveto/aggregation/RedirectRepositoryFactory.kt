/*
 * Builds the token repository for redirect mode, or returns MockTokenRepository and ignores the
 * other arguments when factory.enabled is true. The real path creates BudgetInsightTokenDataSource
 * from the server base URL given by factory.server and the clientId. It then binds that source
 * through factory.initWithUri to an authorize URI built from baseUrl.
 */
package fr.lorveto.aggregation

import android.net.Uri
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeView
import fr.lorveto.aggregationrepository.MockTokenRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightTokenRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.BudgetInsightTokenDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.repository.TokenRepository

/**
 * Builds the token repository for redirect mode, with MockTokenRepository when
 * DataSourceFactory.enabled is true.
 */
class RedirectRepositoryFactory(
    val redirectModeView: RedirectModeView,
) {
    fun createRedirectRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        baseUrl: String,
        clientId: String,
        exceptionLogger: ErrorReporter
    ): TokenRepository =
        if (factory.enabled) {
            MockTokenRepository()
        } else {

            val dataSource = BudgetInsightTokenDataSource(
                biServerUrl = factory.server.buildBaseUrl(),
                clientId = clientId
            )

            // baseUrl is joined by plain concatenation, so it needs a trailing slash: x/ gives
            // x/oidc/authorize/, while x gives xoidc/authorize/.
            BudgetInsightTokenRepository(
                datasource = factory.initWithUri(dataSource, Uri.parse(baseUrl + "oidc/authorize/")),
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger,
            )
        }
}
