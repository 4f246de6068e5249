package net.norvemex.mescomptes.emergency.soscard

import fr.lorveto.android.common.soscarte.BotMessageView
import fr.lorveto.shared.sanitize

class DisplayBnpMessageJob(
    private val message: String,
    private val activity: CardSOSActivity,
    private val showTitle: Boolean
) {
    fun execute() {
        // The tracked label is the part of the message before its first dot
        activity.trackEventWithFlag("Aide", "Aide/assistant carte bancaire", "Sos.message", message.split(".").first().sanitize(), "Message")
        // The bubble shows the full message; only the tracking label is cut at the first dot, so
        // "Card blocked. Call us" is tracked as "Card blocked".
        activity.binding.treeBubbleContainer.addBubble(BotMessageView(activity)
            .apply { setMessage(message) }
            .apply { setAutoLinkEnabled(showTitle) }
        )
    }
}
