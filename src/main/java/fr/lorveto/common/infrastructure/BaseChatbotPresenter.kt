/*
 * Turns chatbot responses into calls on the chat view, as a base shared by concrete presenters.
 * onResponse dispatches on the ChatbotResponse kind, and dialog responses are dispatched again on
 * their Message kind. Each kind is drawn on the subclass's chatbotView as bot text, multiple
 * choices or quick-reply buttons. Subclasses supply the view, the user bubble item type,
 * connected-message and multi-message handling, and onFlowComplete. onFlowComplete runs after a
 * user message, a simple answer, a welcome or a network error. Loader calls go to the separate
 * loaderView.
 */
package fr.lorveto.common.infrastructure

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.formatter.StringFormatter
import fr.lorveto.common.domain.ChatbotService
import fr.lorveto.common.infrastructure.chatbotViews.ChatBotMultipleChoiceViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatBotQuickRepliesViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotUserBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotView
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.common.repository.Message
import fr.lorveto.core.entity.chatbot.ChatbotUser

abstract class BaseChatbotPresenter(private val view: ChatbotView,
                                    private val loaderView: ChatbotViewLoader,
                                    private val resource: Resources,
                                    protected val textFormatter: StringFormatter) : ChatbotPresenter {
    companion object {
        /**
         * Label length above which quick replies are split one per row. A 10-character label keeps
         * the group together, while an 11-character one splits it.
         */
        const val BUTTON_MAX_LENGTH = 10
    }

    abstract val chatbotView: ChatbotView

    /**
     * Scrolls first so the new bubble lands in view, echoes the user's text, then hands control to
     * the subclass's onFlowComplete.
     */
    override fun onMessageSent(user: ChatbotUser, message: String, currentChatbotService: ChatbotService) {
        chatbotView.scrollToBottom()

        chatbotView.showUserMessage(
                user.toChatItem(),
                message
        )
        onFlowComplete(currentChatbotService)
    }

    private fun ChatbotUser.toChatItem(): ChatbotUserBubbleViewModel =
            ChatbotUserBubbleViewModel(
                    this.avatar,
                    getItemType(this)
            )

    protected abstract fun getItemType(user: ChatbotUser): Int

    /**
     * Among the branches here, only the simple-answer branch calls onFlowComplete. The question
     * branches stop at showing suggestions, and the connected branch leaves the rest to the
     * subclass's handleAction.
     */
    private fun handleResult(user: ChatbotUser, response: ChatbotResponse.DialogResponse, currentChatbotService: ChatbotService) {
        // ConnectedButton is accepted and ignored here.
        when (response.message) {
            is Message.MessageWithSimpleAnswer -> handleErrorResult(response.message, currentChatbotService)

            is Message.MessageWithChoicesAndQuestion -> handleListResult(response.message)

            is Message.MessageWithQuestion -> handleMessageResult(response.message)

            is Message.MessageToContactAdvisor -> handleSuccessId(user, response.message)

            is Message.ConnectedMessageWithQuestion -> handleAction(response.message,currentChatbotService)

            is Message.ConnectedButton -> {
            }
        }
    }

    /**
     * Shows the advisor answer, followed by the user's id rendered as a system message.
     */
    private fun handleSuccessId(user: ChatbotUser, response: Message.MessageToContactAdvisor) {
        chatbotView.showErrorMessage(normalizeText(response.answer))
        chatbotView.showSystemMessage(user.id.toString())
    }

    /**
     * Formats with textFormatter, trims surrounding whitespace and returns a plain String. It is
     * used for answer and question texts, while list titles are shown exactly as received.
     */
    fun normalizeText(string: String) = textFormatter.format(string).trim().toString()

    /**
     * Shows the title, then the choices as multiple-choice items in their list order, then the
     * optional question and buttons.
     */
    private fun handleListResult(response: Message.MessageWithChoicesAndQuestion) {
        chatbotView.showErrorMessage(response.title)
        chatbotView.showMultipleChoices(
                response.choices.map {
                    ChatBotMultipleChoiceViewModel(it)
                }
        )
        showSuggestions(response.question, response.buttons)
    }

    private fun handleErrorResult(response: Message.MessageWithSimpleAnswer, currentChatbotService: ChatbotService) {
        chatbotView.showErrorMessage(normalizeText(response.answer))
        chatbotView.showLoading()
        onFlowComplete(currentChatbotService)
    }

    private fun handleMessageResult(response: Message.MessageWithQuestion) {
        chatbotView.showErrorMessage(normalizeText(response.answer))
        showSuggestions(response.question, response.buttons)
    }

    protected abstract fun handleAction(response: Message.ConnectedMessageWithQuestion, currentChatbotService: ChatbotService)

    /**
     * A welcome message is handled exactly like a simple answer, so it also ends with
     * onFlowComplete.
     */
    private fun handleRedirect(response: ChatbotResponse.WelcomeResponse, currentChatbotService: ChatbotService) {
        handleErrorResult(response.message, currentChatbotService)
    }

    /**
     * A null question shows no text before the buttons. An empty button list still gives one
     * showQuickReplies call with an empty list, because any is false.
     */
    private fun showSuggestions(text: String?, buttons: List<String>) {
        text?.run {
            chatbotView.showErrorMessage(normalizeText(this))
        }

        // Long labels are shown one quick reply per row
        val shouldGroupButtons = buttons.any { it.length > BUTTON_MAX_LENGTH }

        // For example, buttons "Yes" and "Not at this time" (16 characters) give two calls of one
        // item each, while "Yes" and "No" give a single call of two items.
        if (shouldGroupButtons) {
            buttons.forEach { chatbotView.showQuickReplies(listOf(ChatBotQuickRepliesViewModel(it))) }
        } else {
            chatbotView.showQuickReplies(buttons.map { ChatBotQuickRepliesViewModel(it) }
            )
        }
    }

    protected abstract fun handleFailure(response: ChatbotResponse.MultipleMessagesResponse)


    /**
     * NoneResponse and IdleResponse are matched by value as objects and leave the view unchanged.
     */
    override fun onResponse(user: ChatbotUser, response: ChatbotResponse, currentChatbotService: ChatbotService) {
        when (response) {
            is ChatbotResponse.WelcomeResponse -> {
                handleRedirect(response, currentChatbotService)
            }

            is ChatbotResponse.DialogResponse -> {
                handleResult(user, response, currentChatbotService)
            }

            is ChatbotResponse.MultipleMessagesResponse -> {
                handleFailure(response)
            }

            is ChatbotResponse.FailureResponse -> {
                onNetworkError(currentChatbotService)
            }

            ChatbotResponse.NoneResponse -> {
            }

            ChatbotResponse.IdleResponse -> {
            }
        }
    }

    override fun showLoader() {
        loaderView.showLoader()
    }

    override fun hideLoader() {
        loaderView.hideLoader()
    }

    abstract override fun onFlowComplete(currentChatbotService: ChatbotService)

    /**
     * Shows the localized network error text as a bot message and re-enables loading state, then
     * runs onFlowComplete just as a finished answer would.
     */
    override fun onNetworkError(currentChatbotService: ChatbotService) {
        chatbotView.scrollToBottom()
        chatbotView.showBotMessage(resource.getString(StringResources.network_error_message))
        chatbotView.showLoading()
        onFlowComplete(currentChatbotService)
    }

    override fun onViewShown() {
        chatbotView.clearInput()
    }

    override fun onInputChanged(message: String) {
        if (message.isEmpty()) {
            chatbotView.showLoading()
        } else {
            chatbotView.dismissKeyboard()
        }
    }
}
