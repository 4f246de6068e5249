/*
 * Wraps a single unread message count for the inbox.
 */
package fr.lorveto.shared.entity.offline

data class OfflineInboxInfos(
    val unreadMessageCount: Int
)
