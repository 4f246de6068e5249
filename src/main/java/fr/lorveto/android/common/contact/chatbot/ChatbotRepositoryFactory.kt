/*
 * Builds the repository that loads chatbot client info, choosing between a mock data source and a
 * real one set up for the INFO_CLIENT endpoint. The choice follows factory.enabled, read once per
 * call. The remaining dependencies are passed straight to ChatbotUserInfoRepository, which is
 * returned behind the ChatbotStateRepository type.
 */
package fr.lorveto.android.common.contact.chatbot

import fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.ChatbotUserInfoRepository
import fr.lorveto.bellaren.network.repository.bnp.UniqueIdProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosClientDataSource2
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class ChatbotRepositoryFactory {
    fun createChatbotRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        chatbotUserIdRepository: UniqueIdProvider,
        sessionRepository: SessionStore
    ): ChatbotStateRepository {
        val isChatbotStubEnabled = factory.enabled
        // Created on every call but only used on the non-mock branch.
        val infosClientDataSource = InfosClientDataSource2()

        // When factory.enabled is true, responses come from MockDataSource for INFO_CLIENT,
        // deserialized as InfosClientResponse; otherwise the factory wraps InfosClientDataSource2
        // for the same endpoint.
        val dataSource: DataSource<Unit, InfosClientResponse> = if (isChatbotStubEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.INFO_CLIENT, InfosClientResponse::class.java)
        } else {
            factory.initForEndpoint(
                infosClientDataSource,
                ServiceEndpoint.INFO_CLIENT
            )
        }

        // Callers see only the ChatbotStateRepository contract, not this concrete class.
        return ChatbotUserInfoRepository(
            dataSource,
            exceptionLogger,
            cacheManager,
            chatbotUserIdRepository,
            sessionRepository
        )
    }
}
