package fr.lorveto.common.infrastructure

/**
 * The steps of the scripted chat bot dialog (SmartlyChatbotRepository), in the order the script
 * walks them: the Smartly welcome, the redirection to the connected (Atos) bot, the account choice,
 * the past then future operations, and back to Smartly.
 */
enum class ChatBotAction {
    INITIALIZE_DIALOG_SMARLTY,
    SEND_MESSAGE_SMARTLY,
    REDIRECT_TO_ATOS,
    SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE,
    SEND_MESSAGE_ATOS_SELECTIONNER_UN_COMPTE,
    SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE_OPERATIONS_PASSEES,
    SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE_OPERATIONS_FUTURES,
    REDIRECT_TO_SMARTLY
}
