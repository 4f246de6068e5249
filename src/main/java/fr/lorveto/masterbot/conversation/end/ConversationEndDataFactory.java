/*
 * Provides the ConversationEndRepository for injection by asking a ConversationEndModule instance
 * to build it from six dependencies.
 */
package fr.lorveto.masterbot.conversation.end;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.masterbot.conversation.end.data.ConversationEndRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class ConversationEndDataFactory implements Factory<ConversationEndRepository> {
    /**
     * The module is a parameter rather than a field, so the static call needs no factory instance.
     * Arguments keep declaration order, the same as in the conversation init factory, and nothing
     * is cached between calls.
     */
    public static ConversationEndRepository provide(ConversationEndModule conversationEndModule, DataSourceFactory dataSourceFactory, String baseUrl, boolean isMocked, CacheManager cacheManager, ErrorReporter errorReporter, ApplicationName applicationName) {
        // Preconditions.checkNotNullFromProvides guarantees a non-null repository.
        return Preconditions.checkNotNullFromProvides(conversationEndModule.createConversationEndRepository(dataSourceFactory, baseUrl, isMocked, cacheManager, errorReporter, applicationName));
    }

    @Override
    public ConversationEndRepository get() {
        throw null;
    }
}
