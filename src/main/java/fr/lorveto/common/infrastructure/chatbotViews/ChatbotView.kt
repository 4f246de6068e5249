/*
 * Defines the screen operations a chatbot presenter can call: showing user, bot, system and error
 * messages, quick replies and choices, toggling loading, scrolling, and clearing input or the
 * keyboard.
 */
package fr.lorveto.common.infrastructure.chatbotViews

interface ChatbotView {
    fun showQuickReplies(replies: List<ChatBotQuickRepliesViewModel>)
    fun showLoading()
    fun showErrorMessage(message: String)
    fun showUserMessage(bubble: ChatbotUserBubbleViewModel, message: String)
    fun hideLoading()
    fun showBotMessage(message: String)
    fun showMultipleChoices(choices: List<ChatBotMultipleChoiceViewModel>)
    fun showSystemMessage(message: String)
    fun scrollToBottom()
    fun clearInput()
    fun dismissKeyboard()
}
