package net.norvemex.mescomptes.home

/**
 * Counts shown on the menu badge; badgeCount may differ from unreadCount.
 */
interface BadgeCounter {
    /**
     * Total of unread messages
     */
    val unreadCount: Int

    /**
     * Badge value to display on the app bar menu item
     */
    val badgeCount: Int
}
