/*
 * Declares the injection point that fills a ChatbotActivity's dependencies.
 */
package net.norvemex.mescomptes.contact.chatbot

interface ChatbotActivityInjector2 {
    fun inject(target: ChatbotActivity)
}
