/*
 * Implements ChatbotRepository by delegating each call to one of two repositories, chosen by the
 * mode held in the shared InMemoryChatbotRepository. A NoneResponse from the SMARTLY side toggles
 * the mode and restarts with a welcome. Failures or end-of-dialog replies from the connected side
 * are pushed to the presenter directly; the state is then cleared, the mode toggled and a
 * main-menu request sent through sendRequest again. Because these paths call back into getWelcome
 * and sendRequest, one call may pass through both repositories before it returns.
 */
package fr.lorveto.common.infrastructure

import fr.lorveto.common.domain.ChatbotService
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotMessage
import fr.lorveto.common.repository.ChatbotRepository
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.core.entity.chatbot.ChatbotUser

class ChatbotPresenterRouter(
    private val smartlyChatbotRepository: ChatbotRepository,
    private val atosConnectedChatbotRepository: ChatbotRepository,
    private val inMemoryChatbotRepository: InMemoryChatbotRepository,
    private val presenterImpl: ChatbotPresenter,
) : ChatbotRepository {

    override fun getWelcome(chatbotUser: ChatbotUser): ChatbotResponse {
        return when (inMemoryChatbotRepository.mode) {
            ChatbotService.SMARTLY -> smartlyChatbotRepository.getWelcome(chatbotUser)
            // Entering the connected flow first ends the current busy state through
            // onFlowComplete, then asks that repository for its welcome.
            ChatbotService.CHATBOT_CONNECTE -> {
                presenterImpl.onFlowComplete(inMemoryChatbotRepository.mode)
                atosConnectedChatbotRepository.getWelcome(chatbotUser)
            }
        }
    }

    override fun sendRequest(chatbotUser: ChatbotUser, chatbotRequest: ChatbotRequest): ChatbotResponse {

        return when (inMemoryChatbotRepository.mode) {
            ChatbotService.SMARTLY -> sendViaSmartly(chatbotUser, chatbotRequest)
            ChatbotService.CHATBOT_CONNECTE -> sendViaAtos(chatbotUser, chatbotRequest)
        }
    }

    /**
     * A NoneResponse from SMARTLY triggers the switch. The mode is toggled before resolveInitial,
     * so its getWelcome call dispatches on the new mode.
     */
    private fun retryIfRedirected(response: ChatbotResponse, chatbotUser: ChatbotUser, chatbotRequest: ChatbotRequest): ChatbotResponse {
        when (response) {
            is ChatbotResponse.NoneResponse -> {
                inMemoryChatbotRepository.toggleMode()
                return resolveInitial(chatbotUser, chatbotRequest)
            }
            else -> return response
        }
    }

    private fun sendViaAtos(chatbotUser: ChatbotUser, chatbotRequest: ChatbotRequest): ChatbotResponse {
        val response = atosConnectedChatbotRepository.sendRequest(chatbotUser, chatbotRequest)
        return when (response) {
            is ChatbotResponse.MultipleMessagesResponse -> {
                // A multi-message reply holding EmptyMessage ends the connected dialog and leads
                // back to the main menu. A failure does the same, and every other reply passes
                // through unchanged.
                if (containsEndOfDialog(response)) {
                    returnToMainMenu(chatbotUser, response)
                } else {
                    response
                }
            }
            is ChatbotResponse.DialogResponse -> response
            is ChatbotResponse.FailureResponse -> returnToMainMenu(chatbotUser, response)
            else -> response
        }
    }

    private fun sendViaSmartly(chatbotUser: ChatbotUser, chatbotRequest: ChatbotRequest): ChatbotResponse {
        val smartlyResponse = smartlyChatbotRepository.sendRequest(chatbotUser, chatbotRequest)
        return retryIfRedirected(smartlyResponse, chatbotUser, chatbotRequest)
    }

    /**
     * The ending response goes to the presenter here, under the unchanged mode, because the caller
     * receives the main-menu reply instead and would never show it. State is cleared and the mode
     * toggled between showLoader and hideLoader. Then the fixed text "Revenir au menu principal"
     * is sent as a simple request under the new mode.
     */
    private fun returnToMainMenu(chatbotUser: ChatbotUser, response: ChatbotResponse): ChatbotResponse {
        presenterImpl.onResponse(chatbotUser, response, inMemoryChatbotRepository.mode)
        presenterImpl.showLoader()
        inMemoryChatbotRepository.clear()
        inMemoryChatbotRepository.toggleMode()
        presenterImpl.hideLoader()
        return sendRequest(chatbotUser, ChatbotRequest.SimpleChatbotRequest("Revenir au menu principal"))
    }

    private fun resolveInitial(chatbotUser: ChatbotUser, chatbotRequest: ChatbotRequest): ChatbotResponse {
        var initialWelcome = getWelcome(chatbotUser)

        // An IdleResponse welcome replays the original request through sendRequest, and a failed
        // welcome goes back to the main menu. Any other welcome is returned as is.
        initialWelcome = when (initialWelcome) {
            is ChatbotResponse.IdleResponse -> sendRequest(chatbotUser, chatbotRequest)
            is ChatbotResponse.FailureResponse -> returnToMainMenu(chatbotUser, initialWelcome)
            else -> initialWelcome
        }

        return initialWelcome
    }

    /**
     * Matches by equality against the EmptyMessage object, so an empty message list never counts
     * as an end of dialog.
     */
    private fun containsEndOfDialog(chatbotResponse: ChatbotResponse.MultipleMessagesResponse): Boolean =
        chatbotResponse.messages.contains(ChatbotMessage.EmptyMessage)


}
