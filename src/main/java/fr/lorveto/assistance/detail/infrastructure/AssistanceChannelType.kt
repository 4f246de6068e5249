/*
 * Enumerates the six kinds of assistance channel that a channel display model can carry.
 */
package fr.lorveto.assistance.detail.infrastructure

enum class AssistanceChannelType {
    CALL,
    CHAT,
    EMAIL,
    TELMI,
    DEAF,
    APPOINTMENT,
}
