package net.norvemex.mescomptes.contact.chatbot

/**
 * The chat bot screen's component (DaggerChatbotComponent builds it).
 */
interface ChatbotComponent {
    fun inject(activity: ChatbotActivity)
}
