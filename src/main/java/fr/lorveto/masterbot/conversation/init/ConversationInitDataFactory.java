/*
 * Provides the ConversationInitRepository for injection through provideConversationInitRepository
 * on a ConversationInitModule passed in by the caller.
 */
package fr.lorveto.masterbot.conversation.init;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.masterbot.conversation.init.data.ConversationInitRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class ConversationInitDataFactory implements Factory<ConversationInitRepository> {
    public static ConversationInitRepository provide(ConversationInitModule conversationInitModule, DataSourceFactory dataSourceFactory, String baseUrl, boolean isMocked, CacheManager cacheManager, ErrorReporter errorReporter, ApplicationName applicationName) {
        // Six dependencies go to the module in declaration order. A null module throws a
        // NullPointerException at the call, and Preconditions.checkNotNullFromProvides rejects a
        // null repository.
        return Preconditions.checkNotNullFromProvides(conversationInitModule.provideConversationInitRepository(dataSourceFactory, baseUrl, isMocked, cacheManager, errorReporter, applicationName));
    }

    @Override
    public ConversationInitRepository get() {
        throw null;
    }
}
