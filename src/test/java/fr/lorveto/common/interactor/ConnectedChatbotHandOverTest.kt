/*
 * Drives a full chat turn through ChatbotController, ChatbotInteractor, ChatbotPresenterRouter and
 * ChatbotPresenterImpl, with two fake backends: one answering as the scripted bot and one as the
 * connected assistant. InMemoryChatbotRepository holds the shared mode and contract number, and
 * that decides which backend gets the next request. Each test presets those and the two answer
 * functions, sends a request, and then compares which backend was asked what, where the mode
 * ended, and the screen calls the view proxy recorded.
 */
package fr.lorveto.common.interactor

import fr.lorveto.android.common.formatter.StringFormatter
import fr.lorveto.common.domain.ChatbotService
import fr.lorveto.common.infrastructure.ChatbotController
import fr.lorveto.common.infrastructure.ChatbotPresenterImpl
import fr.lorveto.common.infrastructure.ChatbotPresenterRouter
import fr.lorveto.common.infrastructure.ChatbotViewLoader
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotView2
import fr.lorveto.common.infrastructure.chatbotViews.RichCardBubbleViewModel
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotMessage
import fr.lorveto.common.repository.ChatbotRepository
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.common.repository.OperationDetail
import fr.lorveto.common.repository.TransactionAmount
import fr.lorveto.core.entity.chatbot.ChatbotUser
import fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/**
 * The chat bot handing over to the connected assistant and back: the scripted bot's hand-over replays the question to the
 * connected assistant, whose account card leads to the account and operations show in a carousel; its failure brings back the scripted bot's main menu.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectedChatbotHandOverTest {

    /**
     * Real app resources, used both by the presenter and to look up the expected network error
     * text.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Screen calls, each as the method name followed by its arguments.
     */
    private val shown = mutableListOf<String>()
    /**
     * Messages each backend received, in order. "welcome" stands for a getWelcome call.
     */
    private val scripted = mutableListOf<String>()
    private val connected = mutableListOf<String>()
    /**
     * Default answers: the scripted bot answers NoneResponse and the connected assistant
     * IdleResponse. Tests replace these after the controller is built.
     */
    private var scriptedAnswer: (String) -> ChatbotResponse = { ChatbotResponse.NoneResponse }
    private var connectedAnswer: (String) -> ChatbotResponse = { ChatbotResponse.IdleResponse }
    private val memory = InMemoryChatbotRepository()

    // The chat bot screen, recording what it is told to show (loader, typing and scrolling calls left out)
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatbotView2::class.java)) { _, m, args ->
        if (m.name !in listOf("scrollToBottom", "showLoading", "hideLoading")) {
            // Arguments are joined as " a, b". A rich card bubble is recorded through its inner
            // card view model, so the test can compare that view model's toString.
            shown += m.name + (args?.joinToString(prefix = " ") { (it as? RichCardBubbleViewModel)?.cardRichCardViewModel?.toString() ?: "$it" } ?: "")
        }
        null
    } as ChatbotView2

    /**
     * The answer is read through a function on every call rather than captured once. A test can
     * therefore reassign scriptedAnswer or connectedAnswer after the controller is built and still
     * be heard.
     */
    private fun backend(asked: MutableList<String>, answer: () -> (String) -> ChatbotResponse) = object : ChatbotRepository {
        override fun getWelcome(chatbotUser: ChatbotUser): ChatbotResponse { asked += "welcome"; return answer()("welcome") }
        override fun sendRequest(chatbotUser: ChatbotUser, chatbotRequest: ChatbotRequest): ChatbotResponse {
            asked += chatbotRequest.message
            return answer()(chatbotRequest.message)
        }
    }

    // Joined as the chat bot screen's component joins them, the two backends standing for the bank's chat services
    private val controller = ChatbotPresenterImpl(view, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatbotViewLoader::class.java)) { _, _, _ -> null }
        as ChatbotViewLoader, resources, StringFormatter(), CurrencyFormatter(), DateFormatter()).let { presenter ->
        ChatbotController(ChatbotInteractor(
            ChatbotPresenterRouter(backend(scripted) { scriptedAnswer }, backend(connected) { connectedAnswer }, memory, presenter),
            object : ChatbotStateRepository {
                // The state repository always succeeds with the same user, so each run starts from
                // a known chat user.
                override fun getState() = ChatbotStateRepository.ChatbotResult.Success(
                    ChatbotUser(UUID(0, 1), ChatbotUser.ChatbotTitle.MISS, "Camille", "Martin", null, null))
            },
            presenter, memory,
            object : AccountRepository by untouched(AccountRepository::class.java) {
                override val accounts get() = PastOperationsHistoryTest.accountsOfTheBank().getSortedAccounts()
            },
            sessionOf(ProfileType.PART)))
    }

    @Test
    fun `the scripted bot's hand-over replays the question to the connected assistant, whose cards show and whose account card opens the account`() {
        // The connected assistant answers its welcome with IdleResponse and any question with
        // three messages: plain text, an account card and a list of past operations.
        connectedAnswer = { if (it == "welcome") ChatbotResponse.IdleResponse else ChatbotResponse.MultipleMessagesResponse(listOf(
            ChatbotMessage.TextMessage("Voici <b>votre</b> compte", "TEXT"),
            ChatbotMessage.RichCardMessage("Compte de chèques", "N° 00012345678", "Solde", "1 250,50", "EUR", "À venir -42,30", "EUR", "CARD"),
            ChatbotMessage.OperationsMessage.PastOperationsMessage("Vos dernières opérations", listOf(OperationDetail(
                TransactionAmount("EUR", "-54.2"), LocalDate.of(2026, 12, 12), "CB", "SUPERMARCHE")), "OPERATIONS"))) }

        // The scripted bot answers NoneResponse here, and the test expects that to hand the
        // question over to the connected assistant. The operations request follows.
        controller.sendRequest(ChatbotRequest.SimpleChatbotRequest("Mon solde"))
        controller.obtainMoreOperationsForAccount()

        // The scripted bot is asked once. The connected one gets a welcome and then the same
        // question replayed, and the mode stays connected.
        assertEquals(listOf("Mon solde"), scripted)
        assertEquals(listOf("welcome", "Mon solde"), connected)
        assertEquals(ChatbotService.CHATBOT_CONNECTE, memory.mode)
        // The text comes out with its <b> tags removed. The card joins its first two lines and
        // puts each amount beside its currency. The operation's label joins its type and wording,
        // and its date reads 12/12/2026. "showText C-0001" is what the expected list shows after
        // obtainMoreOperationsForAccount. User message echoes are filtered out.
        assertEquals(listOf("hideKeyboard", "showErrorMessage Voici votre compte",
            "showCard ConnectedChatbotRichCardViewModel(firstTextLine=Compte de chèques N° 00012345678, middleSmallText=Solde, " +
                "middleBigTextWithCurrency=1 250,50 EUR, bottomTextWithCurrency=À venir -42,30 EUR)",
            "showCarousel PastOperationsBubbleViewModel(text=Vos dernières opérations, operations=[ConnectedChatbotOperationViewModel(" +
                "libelleOperation=CB SUPERMARCHE, operationDate=12/12/2026, " +
                "operationAmount=${CurrencyFormatter().formatWithCurrencyCode(BigDecimal("-54.2"), "EUR")})])",
            "showText C-0001"), shown.filterNot { it.startsWith("showUserMessage") })
    }

    @Test
    fun `a connected assistant's failure shows the network error, then the scripted bot's main menu`() {
        // Starts already handed over, with a contract number set, so the request goes to the
        // connected assistant.
        memory.mode = ChatbotService.CHATBOT_CONNECTE
        memory.contractNumber = "00012345678"
        connectedAnswer = { ChatbotResponse.FailureResponse(SimpleNetworkException("down")) }
        scriptedAnswer = { ChatbotResponse.MultipleMessagesResponse(listOf(ChatbotMessage.TextMessage("Que puis-je faire pour vous ?", "TEXT"))) }

        // The connected assistant fails with a network exception, and the test expects the router
        // to fall back to the scripted bot.
        controller.sendRequest(ChatbotRequest.SimpleChatbotRequest("Mes opérations"))

        // The failing backend is asked once. The scripted bot gets the main-menu request, not the
        // user's question.
        assertEquals(listOf("Mes opérations"), connected)
        assertEquals(listOf("Revenir au menu principal"), scripted)
        // Falling back resets the mode to SMARTLY and clears the contract number.
        assertEquals(listOf(ChatbotService.SMARTLY, null), listOf(memory.mode, memory.contractNumber))
        // The network error text is shown as a bot message, before the scripted bot's answer.
        assertEquals(listOf("showBotMessage " + resources.getString(fr.lorveto.android.common.StringResources.network_error_message),
            "showErrorMessage Que puis-je faire pour vous ?"), shown.filter { it.startsWith("showBotMessage") || it.startsWith("showErrorMessage") })
    }
}
