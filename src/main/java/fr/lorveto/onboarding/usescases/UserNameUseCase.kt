/*
 * Reads the chatbot state repository once and sends the result to the welcome presenter: a success
 * shows the user's first name, and a failure shows its exception as an error.
 */
package fr.lorveto.onboarding.usescases

import fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository
import fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository.ChatbotResult
import fr.lorveto.onboarding.infrastructure.WelcomePresenter

class UserNameUseCase(val presenter: WelcomePresenter, val userRepository: ChatbotStateRepository) {

    fun execute() {
        when (val state = userRepository.getState()) {
            is ChatbotResult.Success -> presenter.showUserName(state.user.firstName)
            is ChatbotResult.Failure -> presenter.showError(state.exception)
        }
    }
}
