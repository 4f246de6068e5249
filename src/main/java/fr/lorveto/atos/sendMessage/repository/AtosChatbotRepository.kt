/*
 * Turns chatbot requests into JSON requests for a remote conversation service, and maps the list
 * of replies it returns into chatbot messages. A welcome only runs authentication. A sent request
 * is built by buildAndSend, passed through the inherited load in performRequest, and the returned
 * list is converted in transformResponse. Conversation, context, user and session ids live in a
 * shared in-memory store: each mapped reply may fill missing user and session ids, and once both
 * are present, later requests carry them. Network exceptions thrown during loading are logged and
 * returned as failure responses.
 */
package fr.lorveto.atos.sendMessage.repository

import fr.lorveto.atos.authentication.repository.AuthenticationRepository
import fr.lorveto.atos.sendMessage.datasource.JsonAtosRequest
import fr.lorveto.atos.sendMessage.datasource.JsonAtosResponse
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.Account
import fr.lorveto.common.repository.ChatbotException
import fr.lorveto.common.repository.ChatbotMessage
import fr.lorveto.common.repository.ChatbotRepository
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.common.repository.DoubleListAccountQuickReplyDetail
import fr.lorveto.common.repository.OperationDetail
import fr.lorveto.common.repository.QuickReplyDetail
import fr.lorveto.common.repository.TransactionAmount
import fr.lorveto.core.entity.chatbot.ChatbotUser
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

/**
 * The first three constructor arguments go to DataRepository. The authentication repository is
 * used only for the welcome, and the in-memory repository holds the ids that link successive
 * requests.
 */
class AtosChatbotRepository(dataSource: DataSource<JsonAtosRequest, List<JsonAtosResponse>>,
                            cacheManager: CacheManager,
                            exceptionLogger: ErrorReporter,
                            private val atosAuthentRepository: AuthenticationRepository,
                            private val inMemoryChatbotRepository: InMemoryChatbotRepository)
    : DataRepository<JsonAtosRequest, List<JsonAtosResponse>, ChatbotResponse>(dataSource, cacheManager, exceptionLogger), ChatbotRepository {

    companion object {}


    /**
     * Authenticates and returns no message: a completed authentication gives IdleResponse, and a
     * failure wraps its exception in FailureResponse. chatbotUser is not read.
     */
    override fun getWelcome(chatbotUser: ChatbotUser): ChatbotResponse {
        return when (val response = atosAuthentRepository.authenticate()) {
            AuthenticationRepository.AuthResult.Completed -> ChatbotResponse.IdleResponse
            is AuthenticationRepository.AuthResult.Failure -> ChatbotResponse.FailureResponse(response.exception)
        }
    }

    /**
     * Typed text is always sent with the request type "TEXT", while a payload request supplies its
     * own type.
     */
    override fun sendRequest(chatbotUser: ChatbotUser, chatbotRequest: ChatbotRequest): ChatbotResponse {
        return when (chatbotRequest) {
            is ChatbotRequest.SimpleChatbotRequest -> buildAndSend(chatbotRequest.message, "TEXT")
            is ChatbotRequest.PayloadChatbotRequest -> buildAndSend(chatbotRequest.payload, chatbotRequest.chatbotRequestType)
        }
    }

    private fun buildAndSend(message: String, chatbotRequestType: String): ChatbotResponse {
        // Session fields are added only when both the stored user id and session id are non-empty.
        // Otherwise the standard request carries just the conversation and context ids. Any id not
        // yet stored is sent as an empty string.
        return if (hasSessionIds()) {
            performRequest(
                    JsonAtosRequest.JsonAtosRequestWithSession(chatbotRequestType, message,
                            "NATIVE",
                            "FRENCH",
                            getConversationId(),
                            getUserId(),
                            getSessionId(),
                            getContextId())
            )
        } else {
            performRequest(
                    JsonAtosRequest.JsonAtosRequestStandard(chatbotRequestType, message,
                            "NATIVE",
                            "FRENCH",
                            getConversationId(),
                            getContextId())
            )
        }
    }


    /**
     * Only network exceptions are caught here: the message, or an empty string when it is null, is
     * logged under this class's qualified name, and the exception is returned inside
     * FailureResponse. Other exceptions reach the caller.
     */
    fun performRequest(param: JsonAtosRequest): ChatbotResponse = try {
        super.load(param)
    } catch (ex: BnpNetworkException) {
        exceptionLogger.logException(ex, ex.message ?: "", AtosChatbotRepository::class.qualifiedName)
        ChatbotResponse.FailureResponse(ex)
    }

    /**
     * Each reply item becomes at most one message, in order: a no-result item is dropped and a
     * stop item becomes EmptyMessage. If nothing is left, as with an empty list or one holding
     * only no-result items, the response is a FailureResponse with "No result". A list of
     * no-result plus text gives a single TextMessage, and a stop alone still counts as a message.
     */
    override fun transformResponse(response: List<JsonAtosResponse>) = response
            .mapNotNull { item ->
                when (item) {
                    is JsonAtosResponse.JsonAtosText -> mapText(item)
                    is JsonAtosResponse.JsonAtosRichCard -> mapRichCard(item)
                    is JsonAtosResponse.JsonAtosQuickReplies -> mapQuickReplies(item)
                    is JsonAtosResponse.JsonAtosOperations -> mapOperations(item)
                    is JsonAtosResponse.JsonAtosDoubleListAccounts -> mapDoubleListAccounts(item)
                    is JsonAtosResponse.JsonAtosNoResult -> null
                    is JsonAtosResponse.JsonAtosStop -> ChatbotMessage.EmptyMessage
                }.exhaustive
            }.takeIf { it.isNotEmpty() }
            ?.let {
                ChatbotResponse.MultipleMessagesResponse(it)
            } ?: ChatbotResponse.FailureResponse(ChatbotException("No result"))

    private fun mapText(item: JsonAtosResponse.JsonAtosText) =
        item.apply {
            // Items that carry ids may fill the store before mapping; every mapper below repeats
            // this step, while no-result and stop items skip it.
            storeSessionIds(userId, sessionId)
        }.let {
            ChatbotMessage.TextMessage(it.text, it.type)
        }

    private fun mapRichCard(item: JsonAtosResponse.JsonAtosRichCard) =
        item.apply {
            storeSessionIds(userId, sessionId)
        }.let {
            ChatbotMessage.RichCardMessage(it.text.firstTextLine,
                it.text.secondTextLine,
                it.text.middleSmallText,
                it.text.middleBigText,
                it.text.middleBigTextCurrency,
                it.text.bottomText,
                it.text.bottomTextCurrency,
                it.type)
        }

    private fun mapQuickReplies(item: JsonAtosResponse.JsonAtosQuickReplies) =
        item.apply {
            storeSessionIds(userId, sessionId)
        }.let {
            ChatbotMessage.QuickRepliesMessage(
                item.quickReplies.map {
                    QuickReplyDetail(it.text, it.payload)
                },
                item.type
            )
        }


    private fun mapOperations(item: JsonAtosResponse.JsonAtosOperations) =
        item.apply {
            storeSessionIds(userId, sessionId)
        }.let { operationWrapper ->
            val operationDetails = operationWrapper.operations.map { item ->
                OperationDetail(
                    TransactionAmount(
                        item.transactionAmount.currency,
                        item.transactionAmount.amount
                    ),
                    LocalDate.of(item.bookingDate.year, item.bookingDate.month, item.bookingDate.day),
                    item.libSimplTypeOpe,
                    item.libSimplOpe
                )
            }

            // Past and future operations share the same mapped detail list; only the message
            // subtype differs.
            when (operationWrapper) {
                is JsonAtosResponse.JsonAtosOperations.JsonAtosPastOperations -> ChatbotMessage.OperationsMessage.PastOperationsMessage(operationWrapper.text, operationDetails, operationWrapper.type)
                is JsonAtosResponse.JsonAtosOperations.JsonAtosFutureOperations -> ChatbotMessage.OperationsMessage.FutureOperationsMessage(operationWrapper.text, operationDetails, operationWrapper.type)
            }
        }

    private fun mapDoubleListAccounts(item: JsonAtosResponse.JsonAtosDoubleListAccounts) : ChatbotMessage {
        return item.apply {
            storeSessionIds(userId, sessionId)
        }.let {
            // The lists stay nested: one entry per reply, each with its own accounts reduced to
            // name, label and number.
            ChatbotMessage.DoubleListAccountMessage(
                it.quickReplies.map {
                    DoubleListAccountQuickReplyDetail(
                        it.text,
                        it.payload,
                        it.accounts.map { at ->
                            Account(at.name,
                            at.accountLabel,
                            at.accountNumber)
                        }
                    )
                },
                it.type
            )
        }
    }

    /**
     * Returns null for every request, so no request is ever given a cache key.
     */
    override fun buildCacheKey(param: JsonAtosRequest): String? = null

    /**
     * Both ids are needed; a single stored id still yields the standard request.
     */
    private fun hasSessionIds() = getSessionId().isNotEmpty() && getUserId().isNotEmpty()

    // Ids already stored are kept; the response values only fill missing ones.
    private fun storeSessionIds(userId: String, sessionId: String) {
        // The reply's userId is written into the store's sessionId field and its sessionId into
        // accountId. getUserId and getSessionId below read them from those same fields, so each
        // value comes back under its reply name.
        inMemoryChatbotRepository.sessionId = inMemoryChatbotRepository.sessionId ?: userId
        inMemoryChatbotRepository.accountId = inMemoryChatbotRepository.accountId ?: sessionId
    }

    /**
     * Missing values read as empty strings, which hasSessionIds treats as absent.
     */
    private fun getUserId() = inMemoryChatbotRepository.sessionId ?: ""
    private fun getContextId() = inMemoryChatbotRepository.requestId ?: ""
    private fun getConversationId() = inMemoryChatbotRepository.lastMessageId ?: ""
    private fun getSessionId() = inMemoryChatbotRepository.accountId ?: ""
}
