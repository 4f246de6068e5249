/*
 * Builds the check-account list repository for CheckAccountListView. It picks a data source for
 * the WS_CHECKOPPO_LIST_CHECK_ACCOUNT endpoint, either a mock or one built by the factory, and
 * wraps it in a CheckAccountListRepository. The given cache manager and error reporter are handed
 * to that repository.
 */
package fr.lorveto.checkopposition

import fr.lorveto.checkopposition.domain.JsonCheckAccountListResponse
import fr.lorveto.checkopposition.infrastructure.CheckAccountListDataSource
import fr.lorveto.checkopposition.infrastructure.CheckAccountListRepository
import fr.lorveto.checkopposition.infrastructure.CheckAccountListView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CheckAccountModule(val view: CheckAccountListView) {

    /**
     * When factory.enabled is true, a mock source for the endpoint, typed by the response
     * class, is used instead of the factory-built one.
     */
    fun createAccountListRepository(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter): AccountListRepository {
        val isEnabled = factory.enabled
        // This source is created on every call, but it is used only on the factory branch, as the
        // object initForEndpoint binds to the endpoint.
        val accountListDataSource = CheckAccountListDataSource()
        val endpoint = ServiceEndpoint.WS_CHECKOPPO_LIST_CHECK_ACCOUNT
        val dataSource =
                if (isEnabled) MockDataSource.forVersion(endpoint, JsonCheckAccountListResponse::class.java)
                else factory.initForEndpoint(accountListDataSource, endpoint)
        // The caller receives only the AccountListRepository interface, whichever data source was
        // chosen.
        return CheckAccountListRepository(dataSource, cacheManager, exceptionLogger)
    }
}
