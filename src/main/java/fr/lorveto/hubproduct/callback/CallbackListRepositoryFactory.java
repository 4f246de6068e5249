/*
 * Provides the CallbackTimeslotsRepository through createCallbackTimeslotsRepository, taking the
 * same arguments as the detail repository provider except the mapper.
 */
package fr.lorveto.hubproduct.callback;

import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.callback.repository.CallbackTimeslotsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CallbackListRepositoryFactory {
    public static CallbackTimeslotsRepository provideCallbackListRepository(CallbackRepositoryFactory factory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String currency, boolean isMockActivated) {
        // All six arguments are forwarded in order without checks. Only the returned repository is
        // null-checked, and a NullPointerException is thrown if it is absent.
        return Preconditions.checkNotNullFromProvides(factory.createCallbackTimeslotsRepository(dataSourceFactory, cacheManager, errorReporter, currency, isMockActivated));
    }
}
