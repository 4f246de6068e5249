/*
 * Obtains an AccountRepository from AccountModule.createAccountRepository. It passes the cache
 * manager, data source factory, error reporter, base URL, mocked flag and media header generator
 * straight through, and a null repository raises NullPointerException.
 */
package fr.lorveto.mobileo.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.account.infrastructure.AccountRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AccountRepositoryFactory {
    /**
     * This is only a static entry point with no Factory instance, so callers pass already resolved
     * values, and isMocked, being a primitive, cannot arrive as null.
     */
    public static AccountRepository provideAccountRepository(AccountModule accountModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, String baseUrl, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // Arguments go to createAccountRepository in the order received, and the result goes
        // through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(accountModule.createAccountRepository(cacheManager, dataSourceFactory, errorReporter, baseUrl, isMocked, mediaHeaderGenerator));
    }
}
