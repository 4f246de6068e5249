/*
 * Chooses the ChatbotRepository the chatbot uses based on the data source factory's isEnabled
 * flag. Either way, the in-memory store and the presenter are handed on to the chosen repository.
 */
package net.norvemex.mescomptes.contact.chatbot

import fr.lorveto.common.infrastructure.ChatbotPresenter
import fr.lorveto.common.infrastructure.ChatbotPresenterRouter
import fr.lorveto.common.infrastructure.SmartlyChatbotRepository
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

object ChatbotRepositoryProvider {
    @JvmStatic
    fun createChatbotRepository(
        factory: DataSourceFactory,
        smartlyRepository: ChatbotRepository,
        atosRepository: ChatbotRepository,
        inMemoryChatbotRepository: InMemoryChatbotRepository,
        greenChatbotPresenterImpl: ChatbotPresenter
    ): ChatbotRepository {
        // An enabled factory selects the local scripted repository, which uses only the presenter and
        // in-memory store. Otherwise the router gets the Smartly and Atos repositories.
        return if (factory.isEnabled) {
            // This SmartlyChatbotRepository comes from common.infrastructure. It is not the
            // smartly.repository class that ChatbotSmartlyRepositoryProvider builds, and it takes
            // only the presenter and the in-memory store.
            SmartlyChatbotRepository(greenChatbotPresenterImpl, inMemoryChatbotRepository)
        } else {
            // The router holds both remote repositories together with the shared in-memory store
            // and the presenter.
            ChatbotPresenterRouter(
                smartlyChatbotRepository = smartlyRepository,
                atosConnectedChatbotRepository = atosRepository,
                inMemoryChatbotRepository = inMemoryChatbotRepository,
                presenterImpl = greenChatbotPresenterImpl
            )
        }
    }
}
