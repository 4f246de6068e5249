/*
 * Builds a chatbot repository through ChatbotSmartlyRepositoryProvider.createSmartlyRepository
 * from network, cache, error-reporting, identity, clock, in-memory and feature-flag inputs. The
 * inputs are passed through unchanged, and a null result is rejected with NullPointerException.
 */
package net.norvemex.mescomptes.contact.chatbot;

import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository;
import fr.lorveto.common.repository.ChatbotRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class NetworkRepositoryFactory {
    public static ChatbotRepository provide(DataSourceFactory dataSourceFactory,
                                            CacheManager cacheManager,
                                            ErrorReporter errorReporter, String reference, String userId,
                                            org.threeten.bp.Clock clock, InMemoryChatbotRepository inMemoryRepository,
                                            FeatureFlipper featureFlipper) {

        // reference and userId are both Strings, so a caller that swaps them still compiles;
        // argument positions, not types, decide which value goes where.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ChatbotSmartlyRepositoryProvider.createSmartlyRepository(dataSourceFactory, cacheManager,
                errorReporter, reference, userId, clock, inMemoryRepository, featureFlipper));
    }
}
