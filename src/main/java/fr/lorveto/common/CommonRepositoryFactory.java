/*
 * Supplies the chatbot repository through the static SendMessageRepositories.createRepository, so
 * no module instance is needed. Alongside the usual network helpers, it is given the in-memory
 * chatbot repository and the authentication repository. Arguments are forwarded in order, and a
 * null result is rejected.
 */
package fr.lorveto.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.atos.authentication.repository.AuthenticationRepository;
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository;
import fr.lorveto.common.repository.ChatbotRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CommonRepositoryFactory {
    public static ChatbotRepository provide(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, InMemoryChatbotRepository inMemoryChatbotRepository, AuthenticationRepository authenticationRepository) {
        return Preconditions.checkNotNullFromProvides(SendMessageRepositories.createRepository(dataSourceFactory, cacheManager, errorReporter, inMemoryChatbotRepository, authenticationRepository));
    }
}
