/*
 * Holds one NotificationSettingsView, exposed read-only as view.
 */
package net.norvemex.mescomptes.notifications

import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsView

class NotificationViewHolder constructor(
    val view: NotificationSettingsView
)
