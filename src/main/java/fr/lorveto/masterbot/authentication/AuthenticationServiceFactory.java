/*
 * Provides the ConversationIdRepository for injection by calling an injected
 * AuthenticationRepositoryFactory, which also serves the AuthorizeUrlRepository in this package.
 */
package fr.lorveto.masterbot.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class AuthenticationServiceFactory implements Factory<ConversationIdRepository> {
    /**
     * The four arguments after the creator are passed in declaration order. Unlike the
     * authorize-URL factory, this one takes an ApplicationName and no base URL.
     */
    public static ConversationIdRepository provide(AuthenticationRepositoryFactory authenticationRepositoryFactory, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, ApplicationName applicationName) {
        // Preconditions.checkNotNullFromProvides stops a null repository from being injected.
        return Preconditions.checkNotNullFromProvides(authenticationRepositoryFactory.createConversationRepository(cacheManager, dataSourceFactory, errorReporter, applicationName));
    }

    @Override
    public ConversationIdRepository get() {
        throw null;
    }
}
