package fr.lorveto.android.common.soscarte

/**
 * The three kinds of chat message that message views report.
 */
enum class MessageType {
    USER, BOT, OTHER;
}
