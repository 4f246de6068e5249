/*
 * Outgoing chatbot request that always carries message text; the payload variant adds a payload
 * string and a request type.
 */
package fr.lorveto.common.repository

sealed class ChatbotRequest {

    abstract val message: String

    data class SimpleChatbotRequest(
        override val message: String
    ): ChatbotRequest()

    data class PayloadChatbotRequest(
        override val message: String,
        val payload: String,
        val chatbotRequestType: String

    ): ChatbotRequest() {
        /**
         * Logs under a fixed label rather than the class name.
         */
        override fun toString(): String =
            "ConnectedChatbotRequestWithPayload(message=$message, payload=$payload, chatbotRequestType=$chatbotRequestType)"
    }
}
