/*
 * Checks SmartlyChatbotRepository against a data source that plays back queued JSON bodies,
 * decoded with the shared NetworkObjectMapper into SmartlyResponse. Each request is recorded in
 * sent, so a test checks both the ChatbotResponse built and what was sent. Tests queue one body
 * per expected call, in order; a null entry makes that call fail with a NetworkException. The
 * clock is fixed, so the time written into a request is known.
 */
package fr.lorveto.smartly

import androidx.collection.SimpleArrayMap
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.common.repository.Message
import fr.lorveto.core.entity.chatbot.ChatbotUser
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.smartly.repository.InvalidResponseException
import fr.lorveto.smartly.repository.SmartlyChatbotRepository
import fr.lorveto.smartly.repository.SmartlyCredentials
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

/** The help chatbot: the welcome of a new dialog and the kinds of answers to the client's questions, from the chatbot service. */
class SmartlyChatbotTest {

    /**
     * Every request passed to the data source, in order.
     */
    private val sent = mutableListOf<JsonSmartlyRequest>()
    /**
     * Bodies played back in order; a null makes the next call fail.
     */
    private val answers = ArrayDeque<String?>()
    /**
     * The client, whose id UUID(0, 7) becomes the request's session id.
     */
    private val user = ChatbotUser(UUID(0, 7), ChatbotUser.ChatbotTitle.MISS, "CLAIRE", "DURAND", null, null)

    private val chatbot = SmartlyChatbotRepository(object : DataSource<JsonSmartlyRequest, SmartlyResponse> {
        override fun validate(param: JsonSmartlyRequest) = Unit
        override fun execute(param: JsonSmartlyRequest): SmartlyResponse {
            sent += param
            // removeFirst throws NoSuchElementException on an empty queue, so a test making more
            // calls than it queued fails.
            val body = answers.removeFirst() ?: throw DataSource.NetworkException("offline")
            // Adds understood and an empty rich_text to each body, so a queued body holds just the
            // remaining fields, without braces.
            return NetworkObjectMapper.mapper.readValue("""{"understood":true,"rich_text":[],$body}""", SmartlyResponse::class.java)
        }
    }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }, SmartlyCredentials("skill-1", "auth"), Clock.fixed(Instant.parse("2026-12-15T10:30:00Z"), ZoneOffset.UTC), InMemoryChatbotRepository(),
        FeatureFlipper(object : FeatureFlagSource {
            // Integer features fall back to their defaults and every boolean reads false, so only
            // the state set below changes anything.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.NATIVE_CHATBOT_CONNECTE, 1) })

    @Test
    fun `a new dialog is opened with the client's identity and welcomes them, a question for an answer is refused as welcome`() {
        // The first body is a plain answer; the second carries a bouton memory, which the next
        // assertions show is refused as a welcome.
        answers += """"answer":"Bonjour Claire","short_term_memory":{}"""
        answers += """"answer":"Êtes-vous client ?","short_term_memory":{"bouton":"ouiNon"}"""

        assertEquals(ChatbotResponse.WelcomeResponse(Message.MessageWithSimpleAnswer("Bonjour Claire")), chatbot.getWelcome(user))
        assertTrue(chatbot.getWelcome(user) is ChatbotResponse.FailureResponse)
        // The new dialog sends the id as a string, the skill, fr-fr, an empty input and the
        // clock's time as day/month/year hour:minute. The first name goes out with only its first
        // letter capitalised, and the last name is unchanged.
        assertEquals(JsonSmartlyRequest("api", "NEW_DIALOG_SESSION", UUID(0, 7).toString(), "skill-1", "fr-fr",
            UserData(Client("0", "Claire", "DURAND"), "15/12/2026 10:30"), ""), sent.first())
    }

    @Test
    fun `the answers come as a question with buttons, the advisor, the service's buttons, or a failure`() {
        // A question plus bouton ouiNon becomes MessageWithQuestion with Oui and Non buttons.
        answers += """"answer":"Faire opposition ?","short_term_memory":{"question":"Votre carte est-elle perdue ?","bouton":"ouiNon"}"""
        // conseiller true becomes MessageToContactAdvisor.
        answers += """"answer":"Un conseiller va vous répondre","short_term_memory":{"conseiller":true}"""
        // A listeboutons payload becomes ConnectedMessageWithQuestion, with one button per entry
        // keeping its label and payload.
        answers += """"answer":"Que souhaitez-vous ?","short_term_memory":{},"payload":{"listeboutons":[{"libelle":"Mes comptes","payload":"ACC"}]}"""
        // A body with no answer field gives a FailureResponse carrying InvalidResponseException.
        answers += """"short_term_memory":{}"""
        // The network failure also becomes a FailureResponse.
        answers += null
        val ask = { text: String -> chatbot.sendRequest(user, ChatbotRequest.SimpleChatbotRequest(text)) }

        assertEquals(ChatbotResponse.DialogResponse(Message.MessageWithQuestion("Faire opposition ?", "Votre carte est-elle perdue ?", listOf("Oui", "Non"))), ask("carte"))
        assertEquals(ChatbotResponse.DialogResponse(Message.MessageToContactAdvisor("Un conseiller va vous répondre")), ask("conseiller"))
        assertEquals(ChatbotResponse.DialogResponse(Message.ConnectedMessageWithQuestion("Que souhaitez-vous ?",
            listOf(Message.ConnectedButton("Mes comptes", "ACC")))), ask("aide"))
        assertTrue((ask("?") as ChatbotResponse.FailureResponse).exception is InvalidResponseException)
        assertTrue(ask("panne") is ChatbotResponse.FailureResponse)
        // Questions go out as NEW_INPUT, with the typed text as input.
        assertEquals(listOf("NEW_INPUT carte", "NEW_INPUT panne"), listOf(sent.first(), sent.last()).map { "${it.eventName} ${it.input}" })
    }
}
