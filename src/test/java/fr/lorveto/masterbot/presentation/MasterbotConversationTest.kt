/*
 * Runs the chat assistant's view model end to end against a MockWebServer that upgrades one
 * connection to a WebSocket. Fake data sources answer the bot init and the conversation init with
 * parsed JSON, the second pointing the STOMP broker at the mock server. Frames the app sends are
 * collected in `frames` and the last bubble label of each display call in `bubbles`; both are
 * synchronized lists because socket callbacks run on OkHttp threads while the test reads them. A
 * SessionStore proxy stores the conversation id and a UserRepository proxy records saved users.
 * The view model runs on Dispatchers.Unconfined so its state can be asserted right after a call
 * returns, while socket traffic is awaited with waitFor.
 */
package fr.lorveto.masterbot.presentation

import androidx.collection.SimpleArrayMap
import fr.lorveto.masterbot.MasterbotState
import fr.lorveto.masterbot.authentication.AuthorizeUrlRepository
import fr.lorveto.masterbot.authentication.ConversationIdRepository
import fr.lorveto.masterbot.bot.init.data.JsonMasterbotInitResponse
import fr.lorveto.masterbot.bot.init.data.MasterbotInitRepository
import fr.lorveto.masterbot.bot.init.presentation.InitPresentationState
import fr.lorveto.masterbot.conversation.end.data.ConversationEndRepository
import fr.lorveto.masterbot.conversation.init.data.ConversationInitRepository
import fr.lorveto.masterbot.conversation.init.data.JsonMasterbotConversationInitRequest
import fr.lorveto.masterbot.conversation.init.data.JsonMasterbotConversationInitResponse
import fr.lorveto.masterbot.infrastructure.ChatView
import fr.lorveto.masterbot.infrastructure.MessageListPresenter
import fr.lorveto.masterbot.infrastructure.UserCodeMapper
import fr.lorveto.masterbot.interactor.MasterbotInteractor
import fr.lorveto.masterbot.payload.ChatBubble
import fr.lorveto.masterbot.payload.PayloadParser
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import fr.lorveto.websockets.StompClient
import kotlinx.coroutines.Dispatchers
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Collections

/** The professional customers' chat assistant: the conversation set up, the bot's words shown, the customer's message sent. */
@RunWith(RobolectricTestRunner::class)
class MasterbotConversationTest {

    /**
     * Text frames received by the server end, such as SUBSCRIBE and SEND, in arrival order.
     */
    private val frames = Collections.synchronizedList(mutableListOf<String>())
    private val bubbles = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Server end of the socket, set in onOpen; the test uses it to push a MESSAGE frame to the
     * app.
     */
    private var socket: WebSocket? = null
    /**
     * One queued response accepts one WebSocket upgrade; start() binds a port so server.url can be
     * built for the broker config.
     */
    private val server = MockWebServer().apply {
        enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) { socket = webSocket }
            override fun onMessage(webSocket: WebSocket, text: String) { frames += text }
        }))
        start()
    }
    /**
     * What the session proxy stores through setUserIdValue and returns from getUserId.
     */
    private var conversationId: String? = null
    private val savedUsers = mutableListOf<User>()

    /**
     * Shuts the mock server down after every test.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * Fake DataSource whose execute runs the given lambda and whose validate does nothing.
     */
    private fun <P, R> source(answer: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = answer(param)
    }

    /**
     * Builds the whole stack with a fresh 60 000 ms cache; `enabled` is written straight into the
     * bot init JSON.
     */
    private fun viewModel(enabled: Boolean): MasterbotViewModel {
        val user = User("ID-1", "CLAIRE", null, ProfileType.PRO)
        // Answers only getProfile, getUserId and setUserIdValue and throws for any other method,
        // so the test fails if the interactor uses other session data.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
            when (m.name) {
                "getProfile" -> user
                "getUserId" -> conversationId
                "setUserIdValue" -> { conversationId = a[0] as String?; null }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as SessionStore
        val cache = CacheManager(SimpleArrayMap(), 60_000L)
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
        val mapper = NetworkObjectMapper.mapper
        // The conversationStartIntent "START_PRO" is the payload the first SEND frame must carry.
        val init = MasterbotInitRepository(source<Unit, JsonMasterbotInitResponse> {
            mapper.readValue("""{"name":"bot","enabled":$enabled,"conversationStartIntent":"START_PRO"}""", JsonMasterbotInitResponse::class.java)
        }, cache, reporter)
        val conversation = ConversationInitRepository(source<JsonMasterbotConversationInitRequest, JsonMasterbotConversationInitResponse> {
            mapper.readValue("""{"userId":"BOT-U1","conversationId":"CONV-1","brokerConfig":{"url":"${server.url("/ws").toString().replace("http", "ws")}",
                "publish":"/app/publish","watch":"/topic/watch","headers":{"selector":"conv='CONV-1'"}}}""", JsonMasterbotConversationInitResponse::class.java)
        }, cache, reporter)
        // The user-code mapper returns 0 for every profile.
        val presenter = MessageListPresenter(session, object : UserCodeMapper {
            override fun mapUserType(placeholder: fr.lorveto.shared.entity.user.DefaultProfile?) = 0
        }, RuntimeEnvironment.getApplication().resources, object : ChatView {
            // Records only the last bubble of each display call, so each entry is the bubble that
            // call added.
            override fun displayMessages(messages: List<ChatBubble>, shouldScroll: Boolean, accessibilityPositionToScroll: Int) {
                bubbles += messages.last().label
            }
            override fun showTypingIndicator() = Unit
            override fun hideTypingIndicator() = Unit
            override fun enableSendButton() = Unit
            override fun disableSendButton() = Unit
        })
        // Only saveUser is supported; the saved user is kept so the bot's user id can be checked.
        val users = Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, m, a ->
            if (m.name == "saveUser") { savedUsers += a[0] as User; null } else throw UnsupportedOperationException(m.name)
        } as UserRepository
        // The end, id and authorize repositories answer with empty results; Dispatchers.Unconfined
        // runs the view model's coroutines on the calling thread until they first suspend.
        return MasterbotViewModel(MasterbotInteractor(presenter, init, conversation,
            ConversationEndRepository(source<String, Unit> { }, cache, reporter),
            ConversationIdRepository(source<String, String> { "" }, cache, reporter),
            AuthorizeUrlRepository(source<String, String> { "" }, cache, reporter),
            MasterbotState(), session, StompClient(mapper), PayloadParser(mapper), users), Dispatchers.Unconfined)
    }


    /**
     * Polls every 20 ms and fails with the given label once 10 000 ms have passed without the
     * condition holding.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    @Test
    fun `the conversation starts with the start intent, the bot's answer shows and the customer's message is sent`() {
        val viewModel = viewModel(enabled = true)
        viewModel.loadMasterbotStatus()
        // After loading, the state is Ready, the conversation id from the init answer is in the
        // session and the user was saved with the bot's user id.
        assertEquals(InitPresentationState.Ready, viewModel.state.value)
        assertEquals("CONV-1", conversationId)
        assertEquals("BOT-U1", savedUsers.single().userIdFromBot)

        // Counts only SUBSCRIBE and SEND frames, so the broker handshake frame does not count; two
        // means the subscription and the start intent have both arrived.
        waitFor("the subscription and the start intent") { frames.count { it.startsWith("SUBSCRIBE") || it.startsWith("SEND") } == 2 }
        val subscribe = frames.first { it.startsWith("SUBSCRIBE") }
        assertTrue(subscribe, subscribe.contains("destination:/topic/watch") && subscribe.contains("selector:conv='CONV-1'"))
        val start = frames.first { it.startsWith("SEND") }
        assertTrue(start, start.contains("destination:/app/publish") && start.contains("\"payload\":\"START_PRO\""))

        // The subscription id from the SUBSCRIBE header is needed to address the MESSAGE frame;
        // the frame ends with a NUL character as STOMP requires.
        val id = subscribe.lines().first { it.startsWith("id:") }.removePrefix("id:")
        // The payload holds a TEXT item and a TYPING item; bubbles.single() below shows only the
        // text produced a bubble.
        socket!!.send("MESSAGE\nsubscription:$id\n\n[{\"type\":\"TEXT\",\"participantType\":\"BOT\",\"text\":\"Bonjour, que puis-je faire ?\"},{\"type\":\"TYPING\"}]\n\u0000")
        waitFor("the bot's bubble") { bubbles.isNotEmpty() }
        assertEquals("L'assistant dit : Bonjour, que puis-je faire ?", bubbles.single())

        // The customer's bubble is asserted at once, before the matching SEND frame reaches the
        // server.
        viewModel.sendMessage("Mon virement")
        assertEquals("Vous avez dit : Mon virement", bubbles.last())
        waitFor("the customer's message") { frames.count { it.startsWith("SEND") } == 2 }
        // The second SEND frame carries the customer's text and the conversation id from the init
        // answer.
        assertTrue(frames.last(), frames.last().contains("\"text\":\"Mon virement\"") && frames.last().contains("\"conversationId\":\"CONV-1\""))
    }

    @Test
    fun `a switched-off assistant fails to start and opens no conversation`() {
        // The bot init answer reports the assistant as disabled.
        val viewModel = viewModel(enabled = false)
        viewModel.loadMasterbotStatus()
        assertEquals(InitPresentationState.Failed, viewModel.state.value)
        assertEquals(null, conversationId)
        // No request reached the mock server, so no WebSocket was opened.
        assertEquals(0, server.requestCount)
    }
}
