/*
 * Builds the ChatbotStateRepository by gathering five dependencies from providers: a
 * DataSourceFactory, a CacheManager, an ErrorReporter, a UniqueIdProvider and a SessionStore.
 * These are passed to createChatbotRepository on the ChatbotRepositoryFactory held as module.
 * get() reads all five providers on every call, in the order provideRepository expects, so every
 * call asks the module for a repository anew. provideRepository rejects a null result instead of
 * handing it on.
 */
package fr.lorveto.android.common.contact.chatbot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository;
import fr.lorveto.bellaren.network.repository.bnp.UniqueIdProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class ChatBotRepositoryFactory
        implements Factory<ChatbotStateRepository> {

    /**
     * The object whose createChatbotRepository method actually builds the repository. It is passed
     * in rather than provided, so it stays fixed for this factory's lifetime.
     */
    private final ChatbotRepositoryFactory module;
    private final Provider<DataSourceFactory> dataSourceProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<UniqueIdProvider> uniqueIdProviderProvider;
    private final Provider<SessionStore> sessionStoreProvider;

    public ChatBotRepositoryFactory(ChatbotRepositoryFactory module,
                                    Provider<DataSourceFactory> dataSourceProvider,
                                    Provider<CacheManager> cacheManagerProvider,
                                    Provider<ErrorReporter> errorReporterProvider,
                                    Provider<UniqueIdProvider> uniqueIdProviderProvider,
                                    Provider<SessionStore> sessionStoreProvider
    ) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.uniqueIdProviderProvider = uniqueIdProviderProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public ChatbotStateRepository get() {
        // The argument order here must match provideRepository's parameter list; since all five
        // types differ, a mismatch fails to compile instead of silently swapping values.
        return provideRepository(module,
                dataSourceProvider.get(),
                cacheManagerProvider.get(),
                errorReporterProvider.get(),
                uniqueIdProviderProvider.get(),
                sessionStoreProvider.get());
    }

    public static ChatbotStateRepository provideRepository(ChatbotRepositoryFactory instance,
                                                           DataSourceFactory dataSourceFactory,
                                                           CacheManager cacheManager,
                                                           ErrorReporter errorReporter,
                                                           UniqueIdProvider uniqueIdProvider,
                                                           SessionStore sessionStore
    ) {
        // checkNotNullFromProvides throws NullPointerException when createChatbotRepository
        // returns null.
        return Preconditions.checkNotNullFromProvides(instance.createChatbotRepository(dataSourceFactory, cacheManager, errorReporter,
                uniqueIdProvider, sessionStore));
    }

}
