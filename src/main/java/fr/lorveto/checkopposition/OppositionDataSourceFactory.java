/*
 * Supplies the account-list repository to the dependency graph. It asks the check-account module
 * to build the repository from the cache manager, data source factory and error reporter. A null
 * result fails at once instead of being injected.
 */
package fr.lorveto.checkopposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OppositionDataSourceFactory {
    public static AccountListRepository provide(CheckAccountModule checkAccountModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(checkAccountModule.createAccountListRepository(cacheManager, dataSourceFactory, errorReporter));
    }
}
