/*
 * Obtains a ConditionsSource from ConditionsModule.provideConditionsRepository using a cache
 * manager, data source factory, error reporter and SessionStore, and raises NullPointerException
 * if the module returns null.
 */
package fr.lorveto.mobileo.conditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.conditions.infrastructure.ConditionsSource;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class ConditionsServiceFactory {
    /**
     * Unlike ConditionsRepositoryFactory, this takes no base URL, mocked flag or media header
     * generator, but it does need a SessionStore.
     */
    public static ConditionsSource provideConditionsService(ConditionsModule conditionsModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, SessionStore sessionStore) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(conditionsModule.provideConditionsRepository(cacheManager, dataSourceFactory, errorReporter, sessionStore));
    }
}
