/*
 * Provides the AuthorizeUrlRepository for injection from the same AuthenticationRepositoryFactory
 * used for the conversation id repository.
 */
package fr.lorveto.masterbot.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AuthenticationSessionFactory implements Factory<AuthorizeUrlRepository> {
    public static AuthorizeUrlRepository provide(AuthenticationRepositoryFactory authenticationRepositoryFactory, String baseUrl, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
        // Forwards baseUrl first, then the cache, data source and error reporter. A null factory
        // argument throws a NullPointerException, and checkNotNullFromProvides rejects a null
        // result.
        return Preconditions.checkNotNullFromProvides(authenticationRepositoryFactory.createAuthorizeRepository(baseUrl, cacheManager, dataSourceFactory, errorReporter));
    }

    @Override
    public AuthorizeUrlRepository get() {
        throw null;
    }
}
