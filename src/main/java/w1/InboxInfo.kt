package w1

import java.io.Serializable

/** The unread messages part of [HomeData]. */
data class InboxInfo(val messagesCount: String?, val messagesAvailable: Boolean) : Serializable
