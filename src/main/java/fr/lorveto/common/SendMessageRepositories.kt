/*
 * Builds the repository that sends chatbot messages. It first picks a message data source for the
 * NATIVE_CHATBOT_CONNECTE_MESSAGE endpoint. It then wraps that source, with the cache, error
 * reporter, authentication repository and in-memory chatbot repository, in an
 * AtosChatbotRepository, which callers see only as a ChatbotRepository.
 */
package fr.lorveto.common

import fr.lorveto.atos.authentication.repository.AuthenticationRepository
import fr.lorveto.atos.sendMessage.datasource.AtosMessageDataSource
import fr.lorveto.atos.sendMessage.datasource.JsonAtosResponse
import fr.lorveto.atos.sendMessage.repository.AtosChatbotRepository
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import kotlin.jvm.JvmStatic

object SendMessageRepositories {

    @JvmStatic
    fun createRepository(
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            inMemoryChatbotRepository: InMemoryChatbotRepository,
            atosAuthentRepository: AuthenticationRepository
    ): ChatbotRepository {
        // When factory.enabled is true, the factory builds a generic resource-list source that
        // parses JsonAtosResponse. Otherwise a dedicated AtosMessageDataSource is set up through
        // initForEndpoint. Both branches target the same endpoint, so only the kind of source
        // changes.
        val datasource = if (factory.enabled) {
            factory.createResourceList(ServiceEndpoint.NATIVE_CHATBOT_CONNECTE_MESSAGE, JsonAtosResponse::class.java)
        } else {
            val source = AtosMessageDataSource()
            factory.initForEndpoint(source, ServiceEndpoint.NATIVE_CHATBOT_CONNECTE_MESSAGE)
        }

        return AtosChatbotRepository(
                datasource,
                cacheManager,
                exceptionLogger,
                atosAuthentRepository,
                inMemoryChatbotRepository
        )
    }
}
