/*
 * Provides the CallbackAppointmentsRepository, which comes from
 * createCallbackProductConfirmationRepository on the passed CallbackRepositoryFactory.
 */
package fr.lorveto.hubproduct.callback;

import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.callback.repository.CallbackAppointmentsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CallbackRepositoryFactory2 {
    public static CallbackAppointmentsRepository provideCallbackRepository(CallbackRepositoryFactory factory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String currency, boolean isMockActivated) {
        // Forwards the currency and mock flag unchanged. A null from the factory method is turned
        // into a NullPointerException by checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(factory.createCallbackProductConfirmationRepository(dataSourceFactory, cacheManager, errorReporter, currency, isMockActivated));
    }
}
