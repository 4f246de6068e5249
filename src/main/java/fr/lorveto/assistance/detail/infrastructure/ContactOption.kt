/*
 * Models the contact choices a user can be offered. Each carries a title, an optional description
 * and pop-in texts, plus the target its action needs. Sheet nests further options.
 */
package fr.lorveto.assistance.detail.infrastructure

sealed class ContactOption(
    open val title: String = "",
    open val description: String? = null,
    open val popInTitle: String? = null,
    open val popInSubtitle: String? = null
) {

    /**
     * Carries only the constructor defaults and no action target.
     */
    object Empty : ContactOption()

    /**
     * Link and WebView pass only title and description to the base constructor. Their overriding
     * properties still return their own pop-in values.
     */
    data class Link(
        override val title: String,
        override val description: String?,
        override val popInTitle: String?,
        override val popInSubtitle: String?,
        val url: String
    ) : ContactOption(title, description)

    data class Call(
        override val title: String,
        override val description: String?,
        override val popInTitle: String?,
        override val popInSubtitle: String?,
        val phoneNumber: String
    ) : ContactOption(title, description, popInTitle, popInSubtitle)

    /**
     * Sms declares no popInSubtitle, so reading that property returns smsBody, which is passed to
     * the base in that slot.
     */
    data class Sms(
        override val title: String,
        override val description: String?,
        override val popInTitle: String?,
        val smsBody: String?,
        val recipient: String
    ) : ContactOption(title, description, popInTitle, smsBody)

    data class Sheet(
        override val title: String,
        override val description: String?,
        override val popInTitle: String?,
        override val popInSubtitle: String?,
        val params: List<ContactOption>
    ) : ContactOption(title, description, popInTitle, popInSubtitle)

    data class WebView(
        override val title: String,
        override val description: String?,
        override val popInTitle: String?,
        override val popInSubtitle: String?,
        val webViewUrl: String
    ) : ContactOption(title, description)

}
