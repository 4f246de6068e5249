/*
 * Message count outcome: Empty, or Success carrying an Int count.
 */
package fr.lorveto.aggregation.repository

sealed class MessageCountResult {
    object Empty : MessageCountResult()
    data class Success(val messageCount: Int) : MessageCountResult()
}
