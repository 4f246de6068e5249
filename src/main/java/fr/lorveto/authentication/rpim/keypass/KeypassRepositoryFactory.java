/*
 * Produces the RpimInitRepository binding by asking an RpimInitRepositoryProvider to create it
 * from an enabled flag, a DataSourceFactory, a CacheManager and an ErrorReporter.
 */
package fr.lorveto.authentication.rpim.keypass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class KeypassRepositoryFactory {
    public static RpimInitRepository provideKeypassRepository(
            RpimInitRepositoryProvider rpimInitRepositoryProvider,
            boolean enabled,
            DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            ErrorReporter errorReporter) {
        // Arguments pass through unchanged and in order. A null from createInitRepository makes
        // checkNotNullFromProvides throw, so the binding is never null.
        return Preconditions.checkNotNullFromProvides(rpimInitRepositoryProvider.createInitRepository(
                enabled,
                dataSourceFactory,
                cacheManager,
                errorReporter
        ));
    }
}
