/*
 * Assembles the combined chatbot repository by passing a data-source factory, cache and cloud
 * repositories, the in-memory repository and the presenter to
 * ChatbotRepositoryProvider.createChatbotRepository. It throws NullPointerException if that call
 * returns null.
 */
package net.norvemex.mescomptes.contact.chatbot;

import fr.lorveto.common.infrastructure.ChatbotPresenter;
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository;
import fr.lorveto.common.repository.ChatbotRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class ChatbotRepositoryFactory {
    public static ChatbotRepository provide(DataSourceFactory mainRepository, ChatbotRepository cacheRepository,
                                            ChatbotRepository cloudRepository, InMemoryChatbotRepository tempRepository, ChatbotPresenter chatbotPresenter) {
        // cacheRepository and cloudRepository have the same type, so swapping them still compiles;
        // only their positions decide which role each plays.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ChatbotRepositoryProvider
                .createChatbotRepository(mainRepository, cacheRepository, cloudRepository, tempRepository, chatbotPresenter));
    }
}
