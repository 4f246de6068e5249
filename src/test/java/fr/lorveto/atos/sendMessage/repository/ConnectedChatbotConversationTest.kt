/*
 * Tests the connected chat bot repository that `CommonRepositoryFactory` builds on a real
 * `DataSourceFactory`. The OkHttp client's interceptor answers every request itself. It answers
 * GETs from a redirect map keyed by path and POSTs from replies queued in order, and it logs each
 * request into `seen`. `getWelcome` signs in by following the redirect chain; the value after jwe=
 * in the last Location then becomes the Bearer token of every message POST. Both repositories
 * share `memory`, which holds what the sign-in leaves behind: after a failed sign-in its
 * `requestId` is null.
 */
package fr.lorveto.atos.sendMessage.repository

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.atos.AtosAuthenticationRepositoryFactory
import fr.lorveto.atos.AtosRepositoryProvider
import fr.lorveto.common.CommonRepositoryFactory
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotMessage
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.core.entity.chatbot.ChatbotUser
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Talking to the connected chat bot: the app signs in through the bank's redirections, then sends the user's messages and shows the replies. */
@RunWith(RobolectricTestRunner::class)
class ConnectedChatbotConversationTest {

    /**
     * Every request the interceptor answered, as a line with the method, path, query and, for
     * POSTs, the authorization header and body.
     */
    private val seen = mutableListOf<String>()
    private val memory = InMemoryChatbotRepository()
    /**
     * The user's id is random on each run; none of the assertions depends on it.
     */
    private val user = ChatbotUser(UUID.randomUUID(), null, "Camille", "Martin", null, null)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /** The bank: [redirects] answers each GET by its URL's path with a Location, [replies] answers the messages in turn. */
    private fun chatbot(redirects: Map<String, String>, vararg replies: String) = run {
        // Replies are used up one per POST, in order. An extra POST would throw on `removeAt(0)`.
        val answers = replies.toMutableList()
        // The interceptor builds the response without calling `chain.proceed`, so no request ever
        // reaches a network.
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // OkHttp's `Response.Builder` needs a request, a protocol, a code and a message before
            // `build` succeeds.
            val answer = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("-")
            if (request.method == "GET") {
                seen += "GET " + request.url.encodedPath + (request.url.query?.let { "?$it" } ?: "")
                // The lookup uses the path only, so query strings do not affect which redirect is
                // returned.
                val location = redirects[request.url.encodedPath]
                (if (location == null) answer.code(404) else answer.code(302).header("Location", location)).body("".toResponseBody()).build()
            } else {
                // The body is read by writing it into an okio `Buffer`. Every POST is expected to
                // carry a body.
                seen += "POST ${request.url.encodedPath} ${request.header("authorization")} " + Buffer().also { request.body!!.writeTo(it) }.readUtf8()
                answer.code(200).body(answers.removeAt(0).toResponseBody()).build()
            }
        }.build()
        // Only the bot's start and messages endpoints are registered, as internal paths.
        val endpoints = EndpointResolver().apply {
            endpoints = mapOf(
                ServiceEndpoint.NATIVE_CHATBOT_CONNECTE_START to VersioningUrl("/atos/start", VersioningUrl.UrlScope.INTERNAL),
                ServiceEndpoint.NATIVE_CHATBOT_CONNECTE_MESSAGE to VersioningUrl("/atos/messages", VersioningUrl.UrlScope.INTERNAL)
            )
        }
        // The global error handler is given a fingerprint interactor that always answers Retry and
        // a WAF error view that shows nothing.
        val factory = DataSourceFactory(
            sessionOf(ProfileType.PART), http, NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(
                NetworkObjectMapper.mapper,
                FingerprintHandler(object : FingerprintInteractor {
                    override fun awaitResult() = FingerprintResult.Retry
                    override fun updateState(state: FingerprintState) = Unit
                }),
                WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                    override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
                }))
            )
        )
        // A server must be set for the factory to build requests, but the interceptor answers them
        // first.
        factory.server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        // As the chat bot's component joins them (DaggerChatbotComponent.createSharedRepository).
        CommonRepositoryFactory.provide(factory, CacheManager(SimpleArrayMap(), 1_000L), reporter, memory,
            AtosAuthenticationRepositoryFactory.provideInstance(AtosRepositoryProvider(), factory, memory))
    }

    /**
     * The path of each Location is the next key in the map. The chain ends at a Location that
     * carries jwe and whose path has no entry.
     */
    private val signIn = mapOf(
        "/atos/start" to "https://idp.test/authorize",
        "/authorize" to "https://idp.test/login",
        "/login" to "https://app.test/callback#access_token=TOKEN1&id_token=a.b-c",
        "/callback" to "https://idp.test/conversation",
        "/conversation" to "https://app.test/ready?jwe=JWE.42_x"
    )

    /**
     * A reply made of one text message that also carries the user and session ids the bot assigns.
     */
    private fun text(words: String) =
        """[{"type":"text","userId":"U-7","sessionId":"S-9","text":"$words","data":{"subType":"TEXT"}}]"""

    @Test
    fun `the bot is reached after the sign-in redirections and the session follows the first reply`() {
        val bot = chatbot(signIn, text("Bonjour Camille"), text("Votre solde est de 120,00 €"))

        // A successful sign-in gives an idle welcome rather than a message.
        assertEquals(ChatbotResponse.IdleResponse, bot.getWelcome(user))
        val first = bot.sendRequest(user, ChatbotRequest.SimpleChatbotRequest("Bonjour"))
        // The second request has a payload and a type instead of plain text.
        val second = bot.sendRequest(user, ChatbotRequest.PayloadChatbotRequest("Mon solde", "BALANCE", "QUICK_REPLY"))

        assertEquals(ChatbotResponse.MultipleMessagesResponse(listOf(ChatbotMessage.TextMessage("Bonjour Camille", "text"))), first)
        assertEquals(ChatbotResponse.MultipleMessagesResponse(listOf(ChatbotMessage.TextMessage("Votre solde est de 120,00 €", "text"))), second)
        // The redirect_jwe value is generated at run time, so it is read back from the log and
        // reused in the expected list.
        val base = seen[0].substringAfter("redirect_jwe=")
        // The callback is requested with only `access_token` moved from the fragment into the
        // query. No GET is made for the final Location. The userId and sessionId from the first
        // reply are added to the second message.
        assertEquals(listOf(
            "GET /atos/start?redirect_jwe=$base", "GET /authorize", "GET /login", "GET /callback?access_token=TOKEN1",
            "GET /conversation",
            """POST /atos/messages Bearer JWE.42_x {"type":"TEXT","text":"Bonjour","platformOverride":"NATIVE","locale":"FRENCH","pageAccesToken":""}""",
            """POST /atos/messages Bearer JWE.42_x {"type":"QUICK_REPLY","payload":"BALANCE","platformOverride":"NATIVE","locale":"FRENCH","pageAccesToken":"","userId":"U-7","sessionId":"S-9"}"""
        ), seen)
    }

    @Test
    fun `a broken sign-in and a reply with nothing to show are failures`() {
        // Without "/login" that step gets a 404. The only queued reply is an empty array.
        val bot = chatbot(signIn - "/login", "[]")

        val welcome = bot.getWelcome(user)
        val reply = bot.sendRequest(user, ChatbotRequest.SimpleChatbotRequest("Bonjour"))

        assertEquals(true, welcome is ChatbotResponse.FailureResponse)
        // The failed sign-in stores no request id.
        assertEquals(null, memory.requestId)
        // A reply with no message becomes a failure with the message "No result".
        assertEquals("No result", (reply as ChatbotResponse.FailureResponse).exception.message)
        // After the start request, the sign-in reaches "/authorize" and then stops at the missing
        // "/login".
        assertEquals(listOf("GET /authorize", "GET /login"), seen.subList(1, 3))
    }
}
