/*
 * Serves a fixed dialog through the ChatbotRepository interface, with built-in French texts,
 * accounts and operations. The private step field is the only dialog state: getWelcome and
 * sendRequest branch on it, and most branches set the next step before returning. Some steps also
 * call toggleMode on the shared InMemoryChatbotRepository and push extra responses straight to the
 * presenter, so a router reading that mode sees the change on its next dispatch. Calls must arrive
 * in dialog order, since any step a method does not handle yields a FailureResponse carrying an
 * "invalid" exception.
 */
package fr.lorveto.common.infrastructure

import fr.lorveto.common.domain.ChatbotService
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotException
import fr.lorveto.common.repository.ChatbotMessage
import fr.lorveto.common.repository.ChatbotRepository
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.common.repository.ChatbotResponse
import fr.lorveto.common.repository.Message
import fr.lorveto.common.repository.OperationDetail
import fr.lorveto.common.repository.QuickReplyDetail
import fr.lorveto.common.repository.TransactionAmount
import fr.lorveto.core.entity.chatbot.ChatbotUser

/**
 * Scripted dialog that walks through a fixed sequence of steps, one per request.
 */
class SmartlyChatbotRepository(
    private val presenterImpl: ChatbotPresenter,
    private val inMemoryChatbotRepository: InMemoryChatbotRepository,
) : ChatbotRepository {

    /**
     * Starts at INITIALIZE_DIALOG_SMARLTY, and nothing here sets it back to that value. So
     * getWelcome succeeds once per instance, and every later call returns a FailureResponse.
     */
    private var step = ChatBotAction.INITIALIZE_DIALOG_SMARLTY

    override fun getWelcome(chatbotUser: ChatbotUser): ChatbotResponse =
        when (step) {
            ChatBotAction.INITIALIZE_DIALOG_SMARLTY -> {
                // The first welcome advances to REDIRECT_TO_ATOS, so the next request performs the
                // switch to the connected mode.
                step = ChatBotAction.REDIRECT_TO_ATOS
                welcomeResponse()
            }
            else -> ChatbotResponse.FailureResponse(ChatbotException("invalid"))
        }

    override fun sendRequest(chatbotUser: ChatbotUser, chatbotRequest: ChatbotRequest): ChatbotResponse =
        when (step) {
            // Returns the same not-understood answer each time and leaves step unchanged.
            ChatBotAction.SEND_MESSAGE_SMARTLY -> ChatbotResponse.DialogResponse(
                message = Message.MessageWithSimpleAnswer(
                    answer = SMARTLY_SEND_MESSAGE_SMARTLY
                )
            )
            ChatBotAction.REDIRECT_TO_ATOS -> {
                // The mode is toggled before onFlowComplete is called, so onFlowComplete receives
                // the mode as it stands after the switch. The reply asks which account to view and
                // offers one quick reply whose text and payload are identical.
                inMemoryChatbotRepository.toggleMode()
                presenterImpl.onFlowComplete(inMemoryChatbotRepository.mode)
                step = ChatBotAction.SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE
                ChatbotResponse.MultipleMessagesResponse(
                    messages = listOf(
                        ChatbotMessage.TextMessage(SMARTLY_SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE, "TEXT"),
                        ChatbotMessage.QuickRepliesMessage(listOf(QuickReplyDetail(SMARTLY_SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE_QUICK_REPLY, SMARTLY_SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE_QUICK_REPLY)), "QUICK_REPLY")
                    )
                )
            }
            ChatBotAction.SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE -> {
                // Offers the two accounts as quick replies, with text and payload equal for each.
                step = ChatBotAction.SEND_MESSAGE_ATOS_SELECTIONNER_UN_COMPTE
                ChatbotResponse.MultipleMessagesResponse(
                    messages = listOf(
                        ChatbotMessage.QuickRepliesMessage(
                            listOf(
                                QuickReplyDetail("Compte de chèques ****4449", "Compte de chèques ****4449"),
                                QuickReplyDetail("Compte de chèques ****8660", "Compte de chèques ****8660")
                            ), "QUICK_REPLY"
                        )
                    )
                )
            }
            ChatBotAction.SEND_MESSAGE_ATOS_SELECTIONNER_UN_COMPTE -> {
                // Shows the balance text with one quick reply for past operations, and moves to
                // the past-operations step.
                step = ChatBotAction.SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE_OPERATIONS_PASSEES
                ChatbotResponse.MultipleMessagesResponse(
                    messages = listOf(
                        ChatbotMessage.TextMessage(SMARTLY_SEND_MESSAGE_ATOS_SELECTIONNER_UN_COMPTE, "TEXT"),
                        ChatbotMessage.QuickRepliesMessage(listOf(QuickReplyDetail(SMARTLY_SEND_MESSAGE_ATOS_SELECTIONNER_UN_COMPTE_QUICK_REPLY, SMARTLY_SEND_MESSAGE_ATOS_SELECTIONNER_UN_COMPTE_QUICK_REPLY)), "QUICK_REPLY")
                    )
                )
            }
            ChatBotAction.SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE_OPERATIONS_PASSEES -> {
                // One request here produces several replies. Building the argument runs
                // pastOperationsResponse, which moves step to the future-operations step; the
                // result goes straight to the presenter under CHATBOT_CONNECTE. Without that step
                // change, the recursive sendRequest would re-enter this branch without end. Trace:
                // this branch pushes past operations, then FUTURES pushes future operations and
                // toggles the mode, then REDIRECT_TO_SMARTLY returns the welcome and leaves step
                // at REDIRECT_TO_ATOS.
                presenterImpl.onResponse(chatbotUser, pastOperationsResponse(), ChatbotService.CHATBOT_CONNECTE)
                sendRequest(chatbotUser, chatbotRequest)
            }
            ChatBotAction.SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE_OPERATIONS_FUTURES -> {
                // Pushes future operations; building them moves step to REDIRECT_TO_SMARTLY. The
                // mode is then toggled between showLoader and hideLoader, and the recursion
                // returns the welcome built by that branch.
                presenterImpl.onResponse(chatbotUser, futureOperationsResponse(), ChatbotService.CHATBOT_CONNECTE)
                presenterImpl.showLoader()
                inMemoryChatbotRepository.toggleMode()
                presenterImpl.hideLoader()
                sendRequest(chatbotUser, chatbotRequest)

            }
            ChatBotAction.REDIRECT_TO_SMARTLY -> {
                // Returns the opening buttons again and rewinds to REDIRECT_TO_ATOS, so the next
                // request repeats the switch and the account dialog.
                step = ChatBotAction.REDIRECT_TO_ATOS
                welcomeResponse()
            }
            else -> ChatbotResponse.FailureResponse(ChatbotException("invalid"))
        }

    /**
     * The welcome carries two buttons whose labels also serve as their payloads.
     */
    private fun welcomeResponse() = ChatbotResponse.DialogResponse(
        message = Message.ConnectedMessageWithQuestion(
            answer = SMARTLY_INITIALIZE_DIALOG_SMARLTY,
            buttons = listOf(
                Message.ConnectedButton("Poser une question", "Poser une question"),
                Message.ConnectedButton("Consulter mon solde", "Consulter mon solde")
            )
        )
    )

    /**
     * Holds three past operations, each dated from LocalDate.now when the response is built. The
     * first and third have an empty libSimplTypeOpe, so their labels start with a space once the
     * presenter joins type and name. The list ends with EmptyMessage, the marker
     * containsEndOfDialog in ChatbotPresenterRouter looks for.
     */
    private fun pastOperationsResponse() = ChatbotResponse.MultipleMessagesResponse(
        messages = listOf(
            ChatbotMessage.OperationsMessage.PastOperationsMessage(
                text = "Ces 7 derniers jours, les dernières opérations aux montant sles plus élevés sont les suivantes :",
                operations = listOf(
                    OperationDetail(
                        transactionAmount = TransactionAmount(currency = "EUR", amount = "-840.00"),
                        bookingDate = org.threeten.bp.LocalDate.now(),
                        libSimplOpe = "Lorem Ipsum",
                        libSimplTypeOpe = ""
                    ), OperationDetail(
                        transactionAmount = TransactionAmount(currency = "EUR", amount = "-120.20"),
                        bookingDate = org.threeten.bp.LocalDate.now(),
                        libSimplOpe = "Dolor sit",
                        libSimplTypeOpe = "amet"
                    ), OperationDetail(
                        transactionAmount = TransactionAmount(currency = "EUR", amount = "-85.90"),
                        bookingDate = org.threeten.bp.LocalDate.now(),
                        libSimplOpe = "Donec posuere",
                        libSimplTypeOpe = ""
                    )
                ),
                type = "OPERATIONS_PASSEES"
            ),
            ChatbotMessage.QuickRepliesMessage(listOf(QuickReplyDetail("Opérations futures", "Opérations futures")), "QUICK_REPLY"),
            ChatbotMessage.EmptyMessage,
        )
    ).also {
        // Set inside also, so step moves on as soon as the response is built, before the presenter
        // receives it.
        step = ChatBotAction.SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE_OPERATIONS_FUTURES
    }

    /**
     * Same shape as pastOperationsResponse, but tagged OPERATIONS_FUTURES and without a follow-up
     * quick reply. Building it moves step to REDIRECT_TO_SMARTLY.
     */
    private fun futureOperationsResponse() = ChatbotResponse.MultipleMessagesResponse(
        messages = listOf(
            ChatbotMessage.OperationsMessage.FutureOperationsMessage(
                text = "Les opérations à venir aux montants les plus élevés sont les suivantes :",
                operations = listOf(
                    OperationDetail(
                        transactionAmount = TransactionAmount(currency = "EUR", amount = "-43.20"),
                        bookingDate = org.threeten.bp.LocalDate.now(),
                        libSimplOpe = "Oui SNCF",
                        libSimplTypeOpe = ""
                    ), OperationDetail(
                        transactionAmount = TransactionAmount(currency = "EUR", amount = "-19.90"),
                        bookingDate = org.threeten.bp.LocalDate.now(),
                        libSimplOpe = "B&YOU",
                        libSimplTypeOpe = "Téléphonie"
                    ), OperationDetail(
                        transactionAmount = TransactionAmount(currency = "EUR", amount = "-8.20"),
                        bookingDate = org.threeten.bp.LocalDate.now(),
                        libSimplOpe = "FNAC Multimédia",
                        libSimplTypeOpe = "Passage du Havre"
                    )
                ),
                type = "OPERATIONS_FUTURES"
            ),
            ChatbotMessage.EmptyMessage,
        )
    ).also {
        step = ChatBotAction.REDIRECT_TO_SMARTLY
    }

    /**
     * Texts for the scripted replies. The quick replies built from the account-choice and
     * past-operations constants use the same text as their payload.
     */
    companion object {
        const val SMARTLY_INITIALIZE_DIALOG_SMARLTY = "Bonjour je suis votre assistant telmi, que puis-je faire pour vous ? "
        const val SMARTLY_SEND_MESSAGE_SMARTLY = "Je n'ai pas compris"

        const val SMARTLY_SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE = "Vous avez plusieurs comptes chèques, lequel souhaitez-vous consulter"
        const val SMARTLY_SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE_QUICK_REPLY = "Selectionner un compte"

        const val SMARTLY_SEND_MESSAGE_ATOS_SELECTIONNER_UN_COMPTE = "Voici le solde de votre compte"

        const val SMARTLY_SEND_MESSAGE_ATOS_SELECTIONNER_UN_COMPTE_QUICK_REPLY = "Opérations passées"
    }
}
