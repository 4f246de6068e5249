package net.norvemex.mescomptes.contact.chatbot

/**
 * The chat onboarding screen's component (DaggerOnboardingComponent builds it).
 */
interface OnboardingComponent {
    fun inject(activity: ChatbotOnboardingActivity)
}
