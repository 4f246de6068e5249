/*
 * Declares the injection point that fills a ChatbotOnboardingActivity's dependencies.
 */
package net.norvemex.mescomptes.contact.chatbot

interface ChatbotOnboardingActivityInjector2 {
    fun inject(target: ChatbotOnboardingActivity)
}
