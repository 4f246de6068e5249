/*
 * Drives the chatbot conversation by checking the user state, calling the chatbot repository and
 * passing each outcome to the presenter. Loading the welcome and sending a message both show a
 * loader and fetch a response, then go through showResult, which hides the loader first. The
 * in-memory repository is shared state: its mode goes with responses and errors, and its contract
 * number, saved from a reply, is what resolveAccount later searches for.
 */
package fr.lorveto.common.interactor

import fr.lorveto.android.common.ColorRes
import fr.lorveto.common.infrastructure.ChatbotPresenter
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotMessage
import fr.lorveto.common.repository.ChatbotRepository
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore

class ChatbotInteractor(
    private val repository: ChatbotRepository,
    private val userRepository: ChatbotStateRepository,
    private val presenter: ChatbotPresenter,
    private val inMemoryChatbotRepository: InMemoryChatbotRepository,
    private val accountsRepository: AccountRepository,
    private val sessionRepository: SessionStore
) {

    /**
     * PART and PRO each get their own color; any other segment falls back to segment_bpf.
     */
    private fun getUserLabelRes() = when (sessionRepository.segment) {
        ProfileType.PART -> ColorRes.segment_part
        ProfileType.PRO -> ColorRes.segment_pro
        else -> ColorRes.segment_bpf
    }

    fun showUserType() {
        presenter.showStatus(getUserLabelRes())
    }

    /**
     * Charge la conversation du chatbot
     */
    fun loadConversation() {
        when (val user = userRepository.getState()) {
            is ChatbotStateRepository.ChatbotResult.Success -> {
                presenter.showLoader()
                showResult(user, repository.getWelcome(user.user))
            }
            is ChatbotStateRepository.ChatbotResult.Failure -> {
                // A Failure state reports a network error without calling the chatbot repository.
                presenter.onNetworkError(inMemoryChatbotRepository.mode)
            }
        }
    }

    /**
     * Finds the account whose number equals the saved contract number; if none matches, or reading
     * the accounts throws NetworkException, the presenter gets a network error.
     */
    fun resolveAccount() {
        try {
            val account = accountsRepository.accounts.firstOrNull {
                it.accountNumber == inMemoryChatbotRepository.contractNumber
            }
            if (account != null) {
                presenter.showAccount(account.accountId)
            } else {
                presenter.onNetworkError(inMemoryChatbotRepository.mode)
            }
        } catch (error: NetworkException) {
            presenter.onNetworkError(inMemoryChatbotRepository.mode)
        }
    }

    /**
     * Envoit un message au chatbot
     * @param chatbotRequest message envoyé
     */
    private fun sendMessage(chatbotRequest: ChatbotRequest) {
        when (val user = userRepository.getState()) {
            is ChatbotStateRepository.ChatbotResult.Success -> {
                // The sent message reaches the presenter before the loader and the synchronous
                // request.
                presenter.onMessageSent(user.user, chatbotRequest.message, inMemoryChatbotRepository.mode)
                presenter.showLoader()
                val responses = repository.sendRequest(user.user, chatbotRequest)
                // Saved before the responses are shown, so resolveAccount can use the number once
                // the reply is handled.
                saveContractNumber(responses)
                showResult(user, responses)
            }
            else ->
                presenter.onNetworkError(inMemoryChatbotRepository.mode)
        }
    }

    fun submitRequest(chatbotRequest: ChatbotRequest) {
        // The exact text "Je m'authentifie" is never sent to the chatbot; it only triggers
        // onViewShown.
        when (chatbotRequest.message) {
            "Je m'authentifie" -> {
                presenter.onViewShown()
            }
            else -> {
                sendMessage(chatbotRequest)
            }
        }
    }

    private fun showResult(user: ChatbotStateRepository.ChatbotResult.Success, responses: ChatbotResponse) {
        presenter.hideLoader()
        presenter.onResponse(user.user, responses, inMemoryChatbotRepository.mode)
    }

    private fun saveContractNumber(responses: ChatbotResponse) {
        if (responses is ChatbotResponse.MultipleMessagesResponse) {
            val cardMessages = responses.messages.filterIsInstance<ChatbotMessage.RichCardMessage>()
            cardMessages.firstOrNull()?.apply {
                // Only the first rich card counts; for example "N° 12345 " becomes "12345".
                // Replies without a rich card keep the previous value.
                this@ChatbotInteractor.inMemoryChatbotRepository.contractNumber =
                    this.secondTextLine.removePrefix("N°").trim()
            }
        }
    }

    /**
     * The message goes to the presenter's input-changed handler, not to an error callback.
     */
    fun showError(message: String) {
        presenter.onInputChanged(message)
    }

    companion object
}
