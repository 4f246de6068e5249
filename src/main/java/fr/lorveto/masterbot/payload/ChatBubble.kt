/*
 * Models the chat list's rows as a closed set of four bubble kinds, so a when over ChatBubble
 * covers them all without an else branch. Each kind fixes its participant type and spoken label
 * when it is built. The style fields shared by every kind stay mutable and start at zero, false or
 * null until a later pass sets them.
 */
package fr.lorveto.masterbot.payload

import java.io.File

/**
 * One bubble of the chat list, built by MessageListPresenter from a [MasterbotPayloadMessage].
 * The style fields are set afterwards, in place, by the presenter's grouping pass.
 */
sealed class ChatBubble {
    abstract val participantType: MasterbotPayloadParticipantType
    // the spoken text of the row: participant label followed by the message
    abstract val label: String
    /**
     * Only VerticalButtonsList and QuickReply override this flag; TextMessage and Rating keep
     * true.
     */
    open val canShowParticipantImage: Boolean = true

    /**
     * These mutable fields are declared in the body, not in a constructor, so the data classes'
     * equals, hashCode and copy ignore them, and a copy starts again from these defaults.
     */
    var shouldShowParticipantImage: Boolean = false
    var avatar: File? = null
    var avatarPlaceholder: Int = 0
    var avatarBackgroundResId: Int = 0
    var backgroundColorResId: Int = 0
    var backgroundResId: Int = 0
    var textColorResId: Int = 0
    var textTopMargin: Int = 0

    data class TextMessage(
        override val participantType: MasterbotPayloadParticipantType,
        override val label: String,
        val contentDescription: String,
        val timestamp: String? = null
    ) : ChatBubble()

    data class VerticalButtonsList(
        override val participantType: MasterbotPayloadParticipantType,
        override val canShowParticipantImage: Boolean,
        override val label: String,
        val title: String?,
        val isPersistent: Boolean,
        val shouldShowTitle: Boolean,
        val options: List<QuickReplyOptionViewModel>
    ) : ChatBubble()

    data class QuickReply(
        override val participantType: MasterbotPayloadParticipantType,
        override val canShowParticipantImage: Boolean,
        override val label: String,
        val isPersistent: Boolean,
        val shouldShowQuickRepliesSubTitle: Boolean,
        val quickRepliesSubTitle: String,
        val options: List<QuickReplyOptionViewModel>,
        val presentation: String?,
        val hasIconsPresentation: Boolean
    ) : ChatBubble()

    data class Rating(
        override val participantType: MasterbotPayloadParticipantType,
        override val label: String,
        val from: Int,
        val to: Int,
        val rating: Float = 0f,
        val isChecked: Boolean = false
    ) : ChatBubble()
}
