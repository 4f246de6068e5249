/*
 * Runs the onboarding start through UserNameUseCase and WelcomePresenter with a fixed chatbot
 * state, and records each view call as a line in shown. The error provider is a reflection proxy
 * that answers any call with an ErrorDisplayModel. Its code is the name of the called method, and
 * its message is the simple class name of the first argument when that argument is a Throwable.
 * The expected lines therefore show which provider method the presenter called and with what.
 */
package fr.lorveto.onboarding

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.chatbot.ChatbotUser
import fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository
import fr.lorveto.onboarding.infrastructure.OnboardingStarter
import fr.lorveto.onboarding.infrastructure.OnboardingView
import fr.lorveto.onboarding.infrastructure.WelcomePresenter
import fr.lorveto.onboarding.usescases.UserNameUseCase
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chatbot's onboarding welcome: the client is greeted by first name, or shown the error when their profile can't be read. */
class ChatbotWelcomeTest {

    private val shown = mutableListOf<String>()
    /**
     * args is null for a method called without arguments; the safe calls then leave an empty
     * message.
     */
    private val errors = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ErrorProvider::class.java)) { _, m, args ->
        ErrorDisplayModel(m.name, "", (args?.get(0) as? Throwable)?.javaClass?.simpleName ?: "") } as ErrorProvider

    private fun start(state: ChatbotStateRepository.ChatbotResult) = OnboardingStarter(UserNameUseCase(
        WelcomePresenter(object : OnboardingView {
            override fun showUserName(userName: String) { shown += "hello '$userName'" }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.code} ${error.message}" }
        }, errors),
        object : ChatbotStateRepository { override fun getState() = state })).start()

    private fun user(firstName: String?) = ChatbotStateRepository.ChatbotResult.Success(
        ChatbotUser(UUID(0, 1), ChatbotUser.ChatbotTitle.MISS, firstName, "DURAND", null, null))

    @Test
    fun `the first name is shown capitalised, an unknown name as empty and a failure as the error`() {
        start(user("CLAIRE-ANNE"))
        start(user(null))
        start(ChatbotStateRepository.ChatbotResult.Failure(SimpleNetworkException(IllegalStateException())))

        // The three starts append in order: the all-upper-case hyphenated name keeps only its
        // first letter upper-case, a null name gives an empty string, and the failure reaches the
        // provider's toError with the SimpleNetworkException.
        assertEquals(listOf("hello 'Claire-anne'", "hello ''", "error toError SimpleNetworkException"), shown)
    }
}
