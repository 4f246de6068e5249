package fr.lorveto.account.message.infrastructure

/**
 * View that can redraw its message content.
 */
interface MessageView {

    /**
     * Called when an e-private simulator link is opened.
     */
    fun refreshContent()
}
