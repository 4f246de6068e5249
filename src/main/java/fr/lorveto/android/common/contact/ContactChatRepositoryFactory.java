/*
 * Hands back the chat message sender built by the module's createCloseChatRepository. The data
 * source factory, cache manager and error reporter are passed through unchanged.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.chat.ChatMessageSender;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ContactChatRepositoryFactory {
  public static ChatMessageSender provideChatRepository(ContactRepositoryFactory module, DataSourceFactory dataSource, CacheManager cache, ErrorReporter exceptionHandler) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null sender.
    return Preconditions.checkNotNullFromProvides(module.createCloseChatRepository(dataSource, cache, exceptionHandler));
  }
}
