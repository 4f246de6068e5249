/*
 * Password grid repository that, on each fetch, replaces its inherited data source with one the
 * factory builds for the endpoint chosen by MockGridTypeResolver. It then loads the grid through
 * the base repository.
 */
package fr.lorveto.authentication.mock

import fr.lorveto.authentication.infrastructure.http.grid.old.GrilleResponse
import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration

class MockPasswordGridDataSource(
    private val factory: DataSourceFactory,
    dataSource: DataSource<PasswordGridConfiguration, GrilleResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : PasswordGridRepository(dataSource, cacheManager, exceptionLogger) {
    override fun fetchGrid(
        passwordGridConfiguration: PasswordGridConfiguration
    ): PasswordGrid {
        // Reassigned on every call, so the data source passed to the constructor is used only
        // until the first fetch. This assignment must come before load, so that the request goes
        // to the chosen endpoint.
        dataSource = (
            factory.createForEndpoint(
                MockGridTypeResolver.resolveGridType(passwordGridConfiguration),
                GrilleResponse::class.java
            )
        )
        // The inherited load takes the configuration as its request parameter and returns the
        // resulting grid.
        return load(passwordGridConfiguration)
    }
}
