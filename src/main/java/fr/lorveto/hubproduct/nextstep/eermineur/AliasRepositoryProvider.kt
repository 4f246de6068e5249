/*
 * Builds an AliasRepository and chooses its data source from the factory settings in priority
 * order. A mock source is used when the factory is enabled. Otherwise a source bound to the
 * configured server's base URL is used. If neither applies, the default endpoint source is used.
 */
package fr.lorveto.hubproduct.nextstep.eermineur

import fr.lorveto.hubproduct.card.repository.NextStepMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object AliasRepositoryProvider {
    @JvmStatic
    fun createAliasRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        nextStepActionParser: NextStepMapper
    ): AliasRepository {
        // The enabled flag is checked first, so a configured server is ignored while mocking is
        // on.
        val isEnabled = factory.isEnabled
        val aliasDataSource = AliasDataSource()
        val server = factory.server
        val dataSource: DataSource<String, JsonAliasAction> = when {
            isEnabled -> MockDataSource.forVersion(
                ServiceEndpoint.URL_EERMINEUR_ALIAS,
                JsonAliasAction::class.java
            )

            // If initWithBaseUrl returns null for this server, the code falls back to the same
            // default endpoint setup as the else branch.
            server != null -> factory.initWithBaseUrl(
                aliasDataSource,
                server.buildBaseUrl(),
                ServiceEndpoint.URL_EERMINEUR_ALIAS
            ) ?: factory.initForEndpoint(aliasDataSource, ServiceEndpoint.URL_EERMINEUR_ALIAS)

            else -> factory.initForEndpoint(aliasDataSource, ServiceEndpoint.URL_EERMINEUR_ALIAS)
        }
        return AliasRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            nextStepActionParser
        )
    }
}
