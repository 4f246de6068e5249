package fr.lorveto.common.infrastructure.repository

import fr.lorveto.common.domain.ChatbotService

/**
 * Le [InMemoryChatbotRepository] est une classe qui sert à garder la session en mémoire.
 *
 * @property mode mode de fonctionnement du chatbot
 * @property sessionId identifiant de la session
 * @property accountId identifiant du compte courant
 * @property lastMessageId dernier message de la session
 * @property contractNumber numéro de compte enregistré
 *
 */

class InMemoryChatbotRepository {
    var mode = ChatbotService.SMARTLY
    var requestId: String? = null
    var accountId: String? = null
    var sessionId: String? = null
    var contractNumber: String? = null
    var lastMessageId: String? = null

    /**
     * Mode and lastMessageId are kept on purpose, so clearing the session does not switch services
     * or lose the last message.
     */
    fun clear() {
        sessionId = null
        accountId = null
        requestId = null
        contractNumber = null
    }

    fun toggleMode() {
        // The when is exhaustive over the two services, so each call flips between them.
        mode = when (mode) {
            ChatbotService.SMARTLY -> ChatbotService.CHATBOT_CONNECTE
            ChatbotService.CHATBOT_CONNECTE -> ChatbotService.SMARTLY
        }
    }
}
