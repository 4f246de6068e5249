/*
 * Runs a chat-bot conversation over a STOMP websocket. initBot reads the bot config, starts a
 * conversation and, on success, connects the client, subscribes to the watch topic and sends the
 * start intent. User actions (text, quick replies, ratings) change the message list held in
 * MasterbotState, redraw it through the presenter and publish a JSON body to the publish URL. When
 * the conversation is not connected, text and quick-reply actions go into pendingActions, and
 * drainPendingActions runs conversation init again before replaying them. Frames from the topic
 * are parsed and the displayable ones are appended, while a BotNoopMessage drops the topic
 * subscription and marks the conversation as disconnected.
 */
package fr.lorveto.masterbot.interactor

import fr.lorveto.masterbot.MasterbotState
import fr.lorveto.masterbot.authentication.AuthorizeResult
import fr.lorveto.masterbot.authentication.AuthorizeUrlRepository
import fr.lorveto.masterbot.authentication.ConversationIdRepository
import fr.lorveto.masterbot.authentication.ConversationResult
import fr.lorveto.masterbot.bot.init.data.MasterbotInitRepository
import fr.lorveto.masterbot.bot.init.domain.InitEvent
import fr.lorveto.masterbot.bot.init.domain.InitState
import fr.lorveto.masterbot.conversation.end.data.ConversationEndRepository
import fr.lorveto.masterbot.conversation.init.data.ConversationInitRepository
import fr.lorveto.masterbot.conversation.init.domain.ConversationInitState
import fr.lorveto.masterbot.infrastructure.MessageListPresenter
import fr.lorveto.masterbot.payload.MasterbotPayloadMessage
import fr.lorveto.masterbot.payload.MasterbotPayloadParticipantType
import fr.lorveto.masterbot.payload.PayloadParser
import fr.lorveto.masterbot.payload.QuickReplyOption
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import fr.lorveto.websockets.StompClient
import fr.lorveto.websockets.dto.JsonStompBody
import fr.lorveto.websockets.dto.StompHeader
import fr.lorveto.websockets.provider.StompConnectionConfig
import timber.log.Timber
import java.util.Locale

class MasterbotInteractor(
    private val presenter: MessageListPresenter,
    private val masterbotInitRepository: MasterbotInitRepository,
    private val conversationInitRepository: ConversationInitRepository,
    private val conversationEndRepository: ConversationEndRepository,
    private val authenticationRepository: ConversationIdRepository,
    private val retrieveRefererRepository: AuthorizeUrlRepository,
    private val inMemoryRepository: MasterbotState,
    private val sessionRepository: SessionStore,
    private val stompClient: StompClient,
    private val masterbotPayloadTransformer: PayloadParser,
    private val userRepository : UserRepository
) {

    /**
     * Index of the newest user message, set to size - 1 after each user send or rating. It is
     * passed as the third argument to showMessages when bot messages arrive.
     */
    private var lastIndex: Int = 0

    fun drainPendingActions() {
        // Init starts only when the action just queued is the only one. With more than one queued,
        // this call does nothing and the action waits until a drain reaches the loop below.
        if (inMemoryRepository.pendingActions.size == 1) {
            initConversation {
                subscribeToTopic()
                // Replays every queued action in insertion order, after the topic subscription is
                // in place.
                with(inMemoryRepository.pendingActions.iterator()) {
                    while (hasNext()) {
                        next().invoke()
                    }
                }
                // Cleared here on success. On Failure, initConversation clears the queue, so the
                // next queued action starts init again.
                inMemoryRepository.pendingActions.clear()

            }
        }
    }

    /**
     * Turns a bot Rating at index into a USER RatingSelection with the same options. The selection
     * is appended before the original is removed, so index stays valid at removal. Example: [Text,
     * Rating, QuickReply] with rateMessage(1, 4f) becomes [Text, QuickReply, RatingSelection(4)].
     * An index that is out of range or not a Rating changes nothing.
     */
    fun rateMessage(index: Int, rating: Float) {

        val masterbotMessage = inMemoryRepository.payloadMessages.getOrNull(index)
        if (masterbotMessage != null && masterbotMessage is MasterbotPayloadMessage.Rating) {

            val userMessage = MasterbotPayloadMessage.RatingSelection(
                participantType = MasterbotPayloadParticipantType.USER,
                options = masterbotMessage.options,
                rating = rating
            )
            inMemoryRepository.payloadMessages.add(userMessage)
            inMemoryRepository.payloadMessages.removeAt(index)
        }
    }

    fun sendUserMessage(userMessage: String) {

        // Wrapped in a lambda so it can wait in pendingActions until initConversation succeeds.
        val action = {
            sendTextMessage(userMessage)
        }

        if (!inMemoryRepository.isConnected) {
            inMemoryRepository.pendingActions.add(action)
            drainPendingActions()
        } else {
            action.invoke()
        }
    }

    private fun sendTextMessage(text: String) {

        val userMessage = MasterbotPayloadMessage.Text(MasterbotPayloadParticipantType.USER, text)
        inMemoryRepository.payloadMessages.add(userMessage)

        lastIndex = inMemoryRepository.payloadMessages.size - 1

        // User-side redraws pass false and 0, while bot arrivals in subscribeToTopic pass true and
        // lastIndex.
        presenter.showMessages(inMemoryRepository.payloadMessages, false, 0)

        // Each send's disposable is kept in subscriptions so resetConversation can dispose it.
        // Missing ids are sent as empty strings.
        inMemoryRepository.subscriptions.add(
            stompClient.sendMessage(
                inMemoryRepository.websocketPublishUrl,
                JsonStompBody.JsonStompTextMessage(
                    sessionRepository.profile.userIdFromBot ?: "",
                    sessionRepository.userId ?: "",
                    text = text
                )
            ).subscribe()
        )
    }

    fun sendQuickReply(index: Int, option: QuickReplyOption) {

        // If the message before the quick reply is a Rating, it becomes a 0 rating selection moved
        // to the end of the list, which shifts later indices down by one.
        rateMessage(index = index-1, rating = 0f)

        // The same string is shown locally and sent, with selectedText taking priority over text.
        val text: String = option.selectedText ?: option.text


        inMemoryRepository.payloadMessages.add(
            MasterbotPayloadMessage.Text(
                MasterbotPayloadParticipantType.USER,
                text
            )
        )


        // Example without a preceding Rating: [Text, QuickReply] with index 1 first gets the user
        // Text appended. clear(1) then empties the quick reply's buttons, and clear(2) hits the
        // new Text and does nothing.
        clearQuickReplyOptions(index)
        clearQuickReplyOptions(index+1)

        lastIndex = inMemoryRepository.payloadMessages.size - 1


        presenter.showMessages(inMemoryRepository.payloadMessages, false, 0)

        // A payload selects the quick-reply body that carries it; otherwise only the text is sent.
        val body: JsonStompBody = if (option.payload != null) {
            JsonStompBody.JsonStompQuickReplyMessage(
                sessionRepository.profile.userIdFromBot ?: "",
                sessionRepository.userId ?: "",
                text = text,
                payload = option.payload
            )
        } else {
            JsonStompBody.JsonStompTextMessage(
                sessionRepository.profile.userIdFromBot ?: "",
                sessionRepository.userId ?: "",
                text = text
            )
        }

        inMemoryRepository.subscriptions.add(
            stompClient.sendMessage(inMemoryRepository.websocketPublishUrl, body).subscribe()
        )
    }

    fun endCurrentSession() {
        // The session's userId holds the conversation id (see setUserIdValue in initConversation).
        // When it is null, no end request is made, and the request's result is not used.
        with(sessionRepository) {
            userId?.let { conversationId ->
                conversationEndRepository.findConversationEnd(conversationId)
            }
        }
        // Runs whether or not an end request was made.
        resetConversation()
    }

    fun connectStomp() {

        // On a successful disconnect the session is ended; on an error the conversation is only
        // reset.
        stompClient.disconnect()
            .subscribe(
                ::endCurrentSession,
                { // On error, only reset the conversation
                    resetConversation()
                }).dispose()
    }

    fun subscribeToTopic() {
        // Stored so that a BotNoopMessage or resetConversation can dispose it. The selector header
        // value comes from the last successful init.
        inMemoryRepository.connectionSubscription =
            stompClient.subscribeTopic(
                inMemoryRepository.websocketWatchUrl,
                listOf(StompHeader("selector", inMemoryRepository.websocketHeaderSelector))
            )
                .subscribe { topicMessage ->
                    Timber.d("TopicMessage = ${topicMessage.body}")

                    topicMessage.body?.let { message ->
                        val masterbotReceivedMessageList =
                            masterbotPayloadTransformer.parseMessages(message)

                        val botMessages = mutableListOf<MasterbotPayloadMessage>()
                        // Only Text, QuickReply and Rating messages are kept for display; other
                        // parsed types, including BotNoopMessage, are never stored.
                        masterbotReceivedMessageList.forEach { payloadMessage ->
                            if (payloadMessage is MasterbotPayloadMessage.Text || payloadMessage is MasterbotPayloadMessage.QuickReply || payloadMessage is MasterbotPayloadMessage.Rating) {
                                botMessages.add(payloadMessage)
                            }
                        }

                        when {
                            botMessages.isNotEmpty() -> {

                                inMemoryRepository.payloadMessages.addAll(botMessages)

                                presenter.showMessages(
                                    inMemoryRepository.payloadMessages,
                                    true,
                                    lastIndex
                                )
                            }
                        }

                        // If BotNoopMessage
                        if (masterbotReceivedMessageList.any { message -> message is MasterbotPayloadMessage.BotNoopMessage }) {
                            // Checked after the frame's displayable messages are added. Setting
                            // isConnected to false makes the next text or quick-reply action queue
                            // and run init again.
                            inMemoryRepository.connectionSubscription?.dispose()
                            inMemoryRepository.connectionSubscription = null
                            inMemoryRepository.isConnected = false

                        }
                    }
                }
    }

    /**
     * Disposes all server traffic and marks the conversation as disconnected, but keeps the message
     * history as it is.
     */
    fun resetConversation() {
        inMemoryRepository.connectionSubscription?.dispose()
        inMemoryRepository.connectionSubscription = null
        inMemoryRepository.isConnected = false
        with(inMemoryRepository.subscriptions.iterator()) {
            while (hasNext()) {
                next().dispose()
            }
        }
        inMemoryRepository.subscriptions.clear()
        // Ends by showing the typing indicator, which initConversation's failure branch hides.
        presenter.showTypingIndicator()
    }

    private fun processAuthentication(userIdFromBot: String) {
        // A non-Success result is ignored. On Success, the returned url starts the authorize-URL
        // chain.
        with(authenticationRepository.fetchConversation(userIdFromBot)) {
            if (this is ConversationResult.Success) {
                followReferer(url)
            }
        }
    }

    private fun followReferer(referer: String) {
        // Recurses on each returned url until it equals the fixed URL below or a fetch is not a
        // Success.
        with(retrieveRefererRepository.fetchAuthorizeUrl(referer)) {
            if (this is AuthorizeResult.Success) {
                if (url != "https://bank.example") {
                    followReferer(url)
                }
            }
        }
    }

    private fun clearQuickReplyOptions(index: Int) {

        val masterbotMessage = inMemoryRepository.payloadMessages.getOrNull(index)
        if (masterbotMessage != null && masterbotMessage is MasterbotPayloadMessage.QuickReply) {
            // Persistent quick replies keep their buttons unless the presentation is OPT_BUTTONS.
            // With null options the check is false, so the buttons are cleared.
            if (masterbotMessage.options?.persistent == true && masterbotMessage.options?.presentation != "OPT_BUTTONS") {
                return
            }
            // Replaced in place, so the list size and indices stay the same.
            inMemoryRepository.payloadMessages[index] = masterbotMessage.copy(quickReplies = listOf())
        }
    }

    private fun sendStartIntent() {

        // Sends the conversationStartIntent stored by initBot.
        inMemoryRepository.subscriptions.add(
            stompClient.sendMessage(
                inMemoryRepository.websocketPublishUrl,
                JsonStompBody.JsonStompStartIntent(
                    sessionRepository.profile.userIdFromBot ?: "",
                    sessionRepository.userId ?: "",
                    payload = inMemoryRepository.conversationStartIntent
                )
            ).subscribe()
        )
    }

    /**
     * Follows the same queue-or-send pattern as sendUserMessage.
     */
    fun onOptionClicked(index: Int, clickedOption: QuickReplyOption) {

        val action = {
            sendQuickReply(index, clickedOption)
        }

        if (!inMemoryRepository.isConnected) {
            inMemoryRepository.pendingActions.add(action)
            drainPendingActions()
        } else {
            action.invoke()
        }
    }

    fun sendRating(position: Int, rating: Int) {

        // Example: [Rating, QuickReply] with sendRating(0, 3) becomes [QuickReply,
        // RatingSelection(3)] after rateMessage. The QuickReply now at 0 is removed, leaving
        // [RatingSelection(3)].
        rateMessage(position, rating.toFloat())

        if (inMemoryRepository.payloadMessages.getOrNull(position) is MasterbotPayloadMessage.QuickReply) {
            inMemoryRepository.payloadMessages.removeAt(position)
        }

        lastIndex = inMemoryRepository.payloadMessages.size - 1

        presenter.showMessages(inMemoryRepository.payloadMessages, false, 0)

        // The rating goes to the server as plain text, e.g. "3". Unlike text and quick replies, it
        // is sent even while disconnected, without queuing.
        inMemoryRepository.subscriptions.add(
            stompClient.sendMessage(
                inMemoryRepository.websocketPublishUrl,
                JsonStompBody.JsonStompTextMessage(
                    sessionRepository.profile.userIdFromBot ?: "",
                    sessionRepository.userId ?: "",
                    text = rating.toString()
                )
            ).subscribe()
        )
    }

    private fun configureStompClient() {
        // The config must be set before connect(), which uses the websocket URL stored by
        // initConversation.
        stompClient.config = StompConnectionConfig(inMemoryRepository.websocketUrl)
        stompClient.connectTimeout = 10_000
        stompClient.heartbeatTimeout = 10_000
        stompClient.connect()
        // Subscribed after connect() so topic frames are handled once the client is configured.
        subscribeToTopic()
    }

    private fun initConversation(onSuccess: () -> Unit) {
        val profile = sessionRepository.profile
        val conversationId = sessionRepository.userId
        // Blocking fetch that uses the profile's bot user id, the stored conversation id (which
        // may be null) and the device language.
        val initState = conversationInitRepository.fetchConversationInit(
            profile.userIdFromBot,
            conversationId,
            Locale.getDefault().language
        )

        when (initState) {
            is ConversationInitState.Success -> {
                inMemoryRepository.websocketUrl = initState.websocketUrl
                inMemoryRepository.websocketWatchUrl = initState.websocketWatchUrl
                inMemoryRepository.websocketHeaderSelector = initState.websocketHeaderSelector
                inMemoryRepository.websocketPublishUrl = initState.websocketPublishUrl

                // Only the first successful init saves the bot-assigned user id; later inits reuse
                // the one in the profile.
                if (profile.userIdFromBot == null) {
                    val newUser = profile.copy(userIdFromBot = initState.userId)
                    userRepository.saveUser(newUser)
                }
                sessionRepository.setUserIdValue(initState.conversationId) // store in session
                // Set before onSuccess, so sends triggered from it run directly instead of being
                // queued again.
                inMemoryRepository.isConnected = true

                onSuccess.invoke()
            }
            // On failure, no state is stored, queued actions are dropped and onSuccess is never
            // called.
            ConversationInitState.Failure -> {
                inMemoryRepository.pendingActions.clear()
                presenter.hideTypingIndicator()
            }
        }
    }

    fun initBot(): InitEvent {
        // Enabled returns Start even when initConversation fails, because that outcome is only
        // reflected in the presenter and the cleared queue.
        return when (val initState = masterbotInitRepository.fetchInitState()) {
            is InitState.Enabled -> {
                inMemoryRepository.conversationStartIntent = initState.conversationStartIntent
                // Order matters: authentication first, then the STOMP connection and topic
                // subscription, and the start intent last, once the publish URL and the connection
                // exist.
                initConversation {
                    processAuthentication(sessionRepository.userId ?: "")
                    configureStompClient()
                    sendStartIntent()
                }
                InitEvent.Start
            }
            InitState.Disabled -> InitEvent.Stop
            InitState.Unconfigured -> InitEvent.Retry
        }
    }

    fun displayUserMessage(userMessage: String) {
        // Only forwards the input text to the presenter; nothing is stored or sent.
        presenter.onInputChanged(userMessage = userMessage)
    }

}
