/*
 * Turns chatbot domain messages into calls on a ChatbotView2, on top of BaseChatbotPresenter,
 * which also receives the view, loader, resources and text formatter. handleFailure walks a
 * multi-message response and sends each message kind to its own view method. The view models come
 * from private mapping extensions, which use the injected date and currency formatters.
 * onFlowComplete ends the visible busy state in a way that depends on the active ChatbotService,
 * and handleAction calls it before showing buttons. Texts that may hold HTML are reduced to plain
 * text before display.
 */
package fr.lorveto.common.infrastructure

import android.content.res.Resources
import androidx.core.text.HtmlCompat
import fr.lorveto.android.common.formatter.StringFormatter
import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.common.domain.ChatbotService
import fr.lorveto.common.infrastructure.chatbotViews.ChatBotConnectedQuickRepliesViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotView2
import fr.lorveto.common.infrastructure.chatbotViews.ConnectedChatBotMultipleButtonsViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ConnectedChatbotOperationViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ConnectedChatbotRichCardViewModel
import fr.lorveto.common.infrastructure.chatbotViews.OperationsBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.RichCardBubbleViewModel
import fr.lorveto.common.repository.ChatbotMessage
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.common.repository.Message
import fr.lorveto.core.entity.chatbot.ChatbotUser
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter

class ChatbotPresenterImpl(
    private val view: ChatbotView2,
    chatbotViewLoader: ChatbotViewLoader,
    resource: Resources,
    textFormatter: StringFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter,
) : BaseChatbotPresenter(view, chatbotViewLoader, resource, textFormatter) {

    /**
     * The when covers both ChatbotService values with no else, so a new service will not compile
     * until it is handled here. A SMARTLY flow ends by hiding the loading indicator, a
     * CHATBOT_CONNECTE flow by hiding the keyboard.
     */
    override fun onFlowComplete(currentChatbotService: ChatbotService) = when (currentChatbotService) {
        ChatbotService.SMARTLY -> getView().hideLoading()
        ChatbotService.CHATBOT_CONNECTE -> getView().hideKeyboard()
    }

    override fun getItemType(user: ChatbotUser): Int =
        when (user.title) {
            // Only the MISS title picks itemTypeMiss; every other title falls through to
            // itemTypeMister.
            ChatbotUser.ChatbotTitle.MISS -> ChatbotResources.itemTypeMiss
            else -> ChatbotResources.itemTypeMister
        }

    override fun handleFailure(responses: ChatbotResponse.MultipleMessagesResponse) {
        // Messages are dispatched by runtime kind in list order, so the view receives its calls in
        // the order the messages arrived.
        responses.messages.forEach {
            when (it) {
                is ChatbotMessage.TextMessage -> getView().showErrorMessage(it.text.textOfHtml())

                is ChatbotMessage.RichCardMessage -> getView().showCard(it.toTransactionView())

                is ChatbotMessage.QuickRepliesMessage -> getView().showQuickReplies2(it.quickReplies.map { reply -> ChatBotConnectedQuickRepliesViewModel(reply.text, reply.payload, it.type) })

                is ChatbotMessage.OperationsMessage.FutureOperationsMessage -> getView().showLinks(it.toQuickReplyView())

                is ChatbotMessage.OperationsMessage.PastOperationsMessage -> getView().showCarousel(it.toOperationsPastView())

                is ChatbotMessage.DoubleListAccountMessage -> {}

                // EmptyMessage is the value ChatbotPresenterRouter treats as the end-of-dialog
                // marker; like DoubleListAccountMessage, it produces no view call.
                ChatbotMessage.EmptyMessage -> {}
            }
        }
    }

    override fun handleAction(message: Message.ConnectedMessageWithQuestion, currentChatbotService: ChatbotService) {
        // onFlowComplete runs first so the loading indicator or keyboard is dismissed before the
        // buttons appear. Every button gets the fixed type TEXT, and the answer is shown without
        // its HTML markup.
        onFlowComplete(currentChatbotService)
        getView().showButtons(message.answer.textOfHtml(), message.buttons.map { ConnectedChatBotMultipleButtonsViewModel(it.label, it.payload, "TEXT") })
    }

    private fun ChatbotMessage.OperationsMessage.FutureOperationsMessage.toQuickReplyView() = OperationsBubbleViewModel.FutureOperationsBubbleViewModel(
        text = text,
        operations = operations.map {
            // The label is type then name joined by a space, so an empty libSimplTypeOpe leaves a
            // leading space: "" and "Lorem Ipsum" give " Lorem Ipsum". The amount string is parsed
            // with toBigDecimal, which throws NumberFormatException for non-numeric text, so
            // "-840.00" becomes -840.00 before it is formatted with its currency code.
            ConnectedChatbotOperationViewModel(
                libelleOperation = "${it.libSimplTypeOpe} ${it.libSimplOpe}",
                operationDate = dateFormatter.formatSmallDate(it.bookingDate),
                operationAmount = currencyFormatter.formatWithCurrencyCode(value = it.transactionAmount.amount.toBigDecimal(), currencyCode = it.transactionAmount.currency)
            )
        }
    )

    /**
     * Same operation mapping as toQuickReplyView, but wrapped in the past-operations bubble that
     * handleFailure sends to the carousel.
     */
    private fun ChatbotMessage.OperationsMessage.PastOperationsMessage.toOperationsPastView() = OperationsBubbleViewModel.PastOperationsBubbleViewModel(
        text = text,
        operations = operations.map {
            ConnectedChatbotOperationViewModel(
                libelleOperation = "${it.libSimplTypeOpe} ${it.libSimplOpe}",
                operationDate = dateFormatter.formatSmallDate(it.bookingDate),
                operationAmount = currencyFormatter.formatWithCurrencyCode(value = it.transactionAmount.amount.toBigDecimal(), currencyCode = it.transactionAmount.currency)
            )
        }
    )

    /**
     * Each text is joined to its companion by one space, e.g. middleBigText "12.50" and currency
     * "EUR" give "12.50 EUR"; the divider is always shown.
     */
    private fun ChatbotMessage.RichCardMessage.toTransactionView() = RichCardBubbleViewModel(
        cardRichCardViewModel = ConnectedChatbotRichCardViewModel(
            firstTextLine = "$firstTextLine $secondTextLine",
            middleSmallText = middleSmallText,
            middleBigTextWithCurrency = "$middleBigText $middleBigTextCurrency",
            bottomTextWithCurrency = "$bottomText $bottomTextCurrency"
        ),
        showDivider = true
    )

    /**
     * chatbotView and getView both return the view passed to the constructor.
     */
    override val chatbotView: ChatbotView2
        get() = view

    fun getView(): ChatbotView2 = view

    override fun showStatus(status: Int) = getView().showStatus(status)

    /**
     * The account id is shown as an ordinary text message, not through a dedicated account view.
     */
    override fun showAccount(accountId: String) = getView().showText(accountId)

    /** The plain text of an HTML message (tags dropped, entities decoded). */
    private fun String.textOfHtml(): String =
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}
