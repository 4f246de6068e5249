/*
 * Provides the CallbackProductRepository by forwarding every argument, including the currency
 * string and the mock flag, to CallbackRepositoryFactory.createCallbackProductRepository.
 */
package fr.lorveto.hubproduct.callback;

import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.callback.repository.CallbackProductMapper;
import fr.lorveto.hubproduct.callback.repository.CallbackProductRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CallbackDetailRepositoryFactory {
    public static CallbackProductRepository provideCallbackDetailRepository(CallbackRepositoryFactory factory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, CallbackProductMapper mapper, String currency, boolean isMockActivated) {
        // currency and isMockActivated pass through untouched, so their effect is decided inside
        // createCallbackProductRepository. A null repository makes this throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(factory.createCallbackProductRepository(dataSourceFactory, cacheManager, errorReporter, mapper, currency, isMockActivated));
    }
}
