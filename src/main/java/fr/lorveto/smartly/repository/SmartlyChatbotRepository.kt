/*
 * Implements the chatbot repository on top of the Smartly service. getWelcome and sendRequest
 * build a JsonSmartlyRequest with a NEW_DIALOG_SESSION or NEW_INPUT function, the fixed "fr-fr"
 * locale, the skill id, and user data stamped with the injected clock. They pass it to load, which
 * uses the data source and then transformResponse, so every reply goes through mapResponse. Any
 * BnpNetworkException is logged with this class name and returned as a FailureResponse instead of
 * being thrown. mapResponse also writes any page access token into the shared
 * InMemoryChatbotRepository. The NATIVE_CHATBOT_CONNECTE flag decides how tokens and connected
 * buttons are treated.
 */
package fr.lorveto.smartly.repository

import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotRepository
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.common.repository.Message
import fr.lorveto.core.entity.chatbot.ChatbotUser
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.smartly.Client
import fr.lorveto.smartly.ConnectedButton
import fr.lorveto.smartly.JsonSmartlyRequest
import fr.lorveto.smartly.SmartlyResponse
import fr.lorveto.smartly.UserData
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class SmartlyChatbotRepository (
    dataSource: DataSource<JsonSmartlyRequest, SmartlyResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val credentials: SmartlyCredentials,
    private val clock: Clock,
    private val inMemoryChatbotRepository: InMemoryChatbotRepository,
    private val featureFlipper: FeatureFlipper
) :
    DataRepository<JsonSmartlyRequest, SmartlyResponse, ChatbotResponse>
        (dataSource, cacheManager, exceptionLogger), ChatbotRepository {

    /**
     * No cache key is produced for any request, whatever its content.
     */
    override fun buildCacheKey(param: JsonSmartlyRequest): String? = null

    override fun transformResponse(response: SmartlyResponse): ChatbotResponse {
        return mapResponse(response)
    }

    /**
     * The welcome request carries an empty message, and its result is then filtered by
     * ensureValidMessage.
     */
    override fun getWelcome(chatbotUser: ChatbotUser): ChatbotResponse {
        try {
            return ensureValidMessage(
                sendRequest(
                    JsonSmartlyRequest(
                        "api",
                        "NEW_DIALOG_SESSION",
                        chatbotUser.id.toString(),
                        credentials.skillId,
                        "fr-fr",
                        buildUserData(chatbotUser), ""
                    )
                )
            )
        } catch (e: BnpNetworkException) {
            exceptionLogger.logException(
                e,
                e.message ?: "",
                SmartlyChatbotRepository::class.qualifiedName
            )
            return ChatbotResponse.FailureResponse(e)
        }
    }

    override fun sendRequest(
        chatbotUser: ChatbotUser,
        chatbotRequest: ChatbotRequest
    ): ChatbotResponse {
        try {
            return sendRequest(
                JsonSmartlyRequest(
                    "api",
                    "NEW_INPUT",
                    chatbotUser.id.toString(),
                    credentials.skillId,
                    "fr-fr",
                    buildUserData(chatbotUser),
                    chatbotRequest.message
                )
            )
        } catch (e: BnpNetworkException) {
            exceptionLogger.logException(
                e,
                e.message ?: "",
                SmartlyChatbotRepository::class.qualifiedName
            )
            return ChatbotResponse.FailureResponse(e)
        }
    }

    /**
     * This overload takes a fully built request and does not call ensureValidMessage, so the reply
     * is exactly what mapResponse produced.
     */
    fun sendRequest(param: JsonSmartlyRequest): ChatbotResponse {
        return try {
            load(param)
        } catch (e: BnpNetworkException) {
            exceptionLogger.logException(
                e,
                e.message ?: "",
                SmartlyChatbotRepository::class.qualifiedName
            )
            ChatbotResponse.FailureResponse(e)
        }
    }

    /**
     * The client is null when the user is null or has no title. The timestamp is the clock's local
     * time.
     */
    private fun buildUserData(chatbotUser: ChatbotUser?) = UserData(
        chatbotUser?.let { toClient(it) },
        formatDateTime(LocalDateTime.now(clock))
    )

    /**
     * Only DialogResponse results are inspected. A simple answer becomes a WelcomeResponse, and a
     * connected question passes through. Any other dialog message becomes a failure. Failure and
     * None responses are returned as they are.
     */
    private fun ensureValidMessage(response: ChatbotResponse): ChatbotResponse {
        // As we request Smartly API with a function named 'NEW_DIALOG_SESSION', we expect a greeting message
        // If not, the response must be ignored and marked as failure instead
        return if (response is ChatbotResponse.DialogResponse) {
            val message = response.message
            if (message is Message.MessageWithSimpleAnswer)
                ChatbotResponse.WelcomeResponse(message)
            else
                if (message is Message.ConnectedMessageWithQuestion)
                    response
                else
                    ChatbotResponse.FailureResponse(SimpleNetworkException("Bad message type"))
        } else {
            response
        }
    }

    private fun buildButtonsMessage(
        answer: String,
        buttons: List<ConnectedButton>
    ): ChatbotResponse.DialogResponse {
        // Each service button keeps both its label and its payload, so a tap can send the payload
        // back.
        val connectedButtons = buttons.map { connectedButton ->
            Message.ConnectedButton(connectedButton.label, connectedButton.payload)
        }
        return ChatbotResponse.DialogResponse(
            Message.ConnectedMessageWithQuestion(answer, connectedButtons)
        )
    }

    /**
     * Buttons are shown only if the list is non-empty and the connected-chatbot flag is not
     * hidden.
     */
    private fun shouldShowButtons(buttons: List<ConnectedButton>): Boolean {
        return buttons.isNotEmpty() && !featureFlipper.isHidden(FeatureFlag.NATIVE_CHATBOT_CONNECTE)
    }

    /**
     * This check and the next two only apply when a token is present. In mapResponse they are
     * tested in this order.
     */
    private fun isNativeChatbotFlagged(pageAccessToken: String?): Boolean {
        return pageAccessToken != null && featureFlipper.isHidden(FeatureFlag.NATIVE_CHATBOT_CONNECTE)
    }

    private fun isNativeChatbotEnabled(pageAccessToken: String?): Boolean {
        return pageAccessToken != null && featureFlipper.isEnabled(FeatureFlag.NATIVE_CHATBOT_CONNECTE)
    }

    private fun isNativeChatbotNotEnabled(pageAccessToken: String?): Boolean {
        return pageAccessToken != null && !featureFlipper.isEnabled(FeatureFlag.NATIVE_CHATBOT_CONNECTE)
    }

    /**
     * Each isNotEmpty check guards the first() call after it, so a reply with no rich text or no
     * elements returns false instead of throwing. The answer must be exactly the empty string, not
     * null.
     */
    private fun hasRichTextButtons(response: SmartlyResponse): Boolean {
        return response.answer == "" &&
                response.richText.isNotEmpty() &&
                response.richText.first().attachment.attachmentPayload.elements.isNotEmpty() &&
                response.richText.first().attachment.attachmentPayload.elements.first().buttons.isNotEmpty()
    }

    /**
     * The branches are tested top to bottom and the first match wins, so reordering them changes
     * which message type a reply becomes.
     */
    private fun mapResponse(response: SmartlyResponse): ChatbotResponse {

        val answer = response.answer

        val question: String? = response.shortTermMemory.question

        val responseButtons: String? = response.shortTermMemory.bouton

        val buttons = response.payload?.buttons

        val pageAccessToken = response.payload?.hiddenMessage?.pageAccessToken
        // The token is stored before any branch is chosen, so it is saved even when the reply is
        // then turned into a failure.
        if (pageAccessToken != null) {
            inMemoryChatbotRepository.lastMessageId = pageAccessToken
        }

        return when {
            // A missing answer fails before the token is looked at.
            answer == null -> ChatbotResponse.FailureResponse(InvalidResponseException())

            // When a token is present, one of these three branches always returns. A hidden flag
            // gives a failure, an enabled flag gives NoneResponse, and any other state gives a
            // failure. Later branches therefore only see replies without a token.
            isNativeChatbotFlagged(pageAccessToken) ->
                ChatbotResponse.FailureResponse(InvalidResponseException())

            isNativeChatbotEnabled(pageAccessToken) -> ChatbotResponse.NoneResponse

            isNativeChatbotNotEnabled(pageAccessToken) ->
                ChatbotResponse.FailureResponse(InvalidResponseException())

            // Payload buttons take priority over the rich-text and short-term-memory forms below.
            buttons != null && shouldShowButtons(buttons) ->
                buildButtonsMessage(answer, buttons)

            // Everything here is read from the first element of the first rich-text attachment.
            // The choices are its button titles. Its single button code is mapped through
            // buttonLabels.
            hasRichTextButtons(response) ->
                ChatbotResponse.DialogResponse(
                    Message.MessageWithChoicesAndQuestion(
                        title = response.richText.first().attachment.attachmentPayload.elements.first().title,
                        choices = response.richText.first().attachment.attachmentPayload.elements.first()
                            .buttons.map { it.title },
                        question = response.richText.first().attachment.attachmentPayload.elements.first().message,
                        buttons = buttonLabels(
                            response.richText.first().attachment.attachmentPayload.elements.first().button
                        )
                    )
                )

            isConseiller(response) ->
                ChatbotResponse.DialogResponse(Message.MessageToContactAdvisor(answer))

            // An unrecognised button code still produces a MessageWithQuestion, just with an empty
            // label list.
            responseButtons != null ->
                ChatbotResponse.DialogResponse(
                    Message.MessageWithQuestion(answer, question, buttonLabels(responseButtons))
                )

            else ->
                ChatbotResponse.DialogResponse(Message.MessageWithSimpleAnswer(answer))
        }
    }

    /**
     * conseiller is compared with true, so a null value counts as false.
     */
    private fun isConseiller(response: SmartlyResponse): Boolean {
        return response.shortTermMemory.conseiller == true
    }

    /**
     * Maps a button code to its fixed French labels; for example "ouiNon" gives ["Oui", "Non"].
     * Any other code gives an empty list.
     */
    private fun buttonLabels(answer: String) = when (answer) {
        "auth" -> listOf("Je m'authentifie", "Je ne suis pas client")
        "ouiNon" -> listOf("Oui", "Non")
        "aucuneReponse" -> listOf("Aucune réponse")
        else -> listOf()
    }

    /**
     * Returns null when the user has no title. Otherwise the first name is lowercased and passed
     * through capitalizeFirstLetter, and a missing first or last name becomes "".
     */
    private fun toClient(chatbotUser: ChatbotUser): Client? {
        return chatbotUser.title?.let {
            Client(
                it.id.toString(),
                chatbotUser.firstName?.lowercase()?.capitalizeFirstLetter().orEmpty(),
                chatbotUser.lastName.orEmpty()
            )
        }
    }

    /**
     * The format is day/month/year, then hours and minutes on a 24-hour clock, using the French
     * locale. A null input gives "".
     */
    fun formatDateTime(localDateTime: LocalDateTime?): String =
        localDateTime?.format(
            DateTimeFormatter.ofPattern("dd/MM/yyyy HH':'mm", Locale.FRANCE)
        ).orEmpty()

    companion object
}
