/*
 * Turns bot-conversation payload messages into styled chat bubbles and hands them to a ChatView,
 * and forwards input and typing-indicator changes to that view. showMessages calls
 * createViewModels, which maps each payload to a bubble and then calls groupMessages.
 * groupMessages splits the bubbles into runs by speaker and applies colours, margins and avatars
 * to each bubble in place. Profile data from the SessionStore supplies the user's avatar.
 * Localised labels come from Resources.
 */
package fr.lorveto.masterbot.infrastructure

import android.content.res.Resources
import fr.lorveto.masterbot.BubbleResources
import fr.lorveto.masterbot.MasterbotCodes
import fr.lorveto.masterbot.MasterbotStrings
import fr.lorveto.masterbot.payload.ChatBubble
import fr.lorveto.masterbot.payload.MasterbotPayloadMessage
import fr.lorveto.masterbot.payload.MasterbotPayloadParticipantType
import fr.lorveto.masterbot.payload.QuickReplyOptionViewModel
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.android.ui.view.fromHtml
import org.threeten.bp.format.DateTimeFormatter

class MessageListPresenter(
        val sessionRepository: SessionStore,
        val avatarPlaceholderPresenter: UserCodeMapper,
        val resources: Resources,
        val view: ChatView) {

    /**
     * The label puts the localised speaker prefix in front of the HTML-stripped text, while
     * contentDescription holds only the stripped text.
     */
    fun createTextViewModel(receivedMessage: MasterbotPayloadMessage.Text, lastTextMessageOfBot: MasterbotPayloadMessage?) = ChatBubble.TextMessage(
            participantType = receivedMessage.participantType,
            label = getParticipantLabel(receivedMessage.participantType) + receivedMessage.text.fromHtml().toString().trim(),
            contentDescription = receivedMessage.text.fromHtml().toString().trim(),
            timestamp = formatTimestamp(receivedMessage, lastTextMessageOfBot)
    )

    /**
     * Only the message matching the conversation's last bot text gets a time. That time is the
     * current clock time in HH:mm format, not a time carried by the message, so it changes each
     * time the list is rebuilt.
     */
    fun formatTimestamp(
            receivedMessage: MasterbotPayloadMessage.Text,
            lastTextMessageOfBot: MasterbotPayloadMessage?): String? {
        if (lastTextMessageOfBot != null && receivedMessage == lastTextMessageOfBot)
            return org.threeten.bp.LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))

        return null
    }

    /**
     * The when covers all three participant types, so every message gets a prefix string.
     */
    fun getParticipantLabel(participantType: MasterbotPayloadParticipantType) = resources.getString(
            when (participantType) {
                MasterbotPayloadParticipantType.AGENT -> MasterbotStrings.label_agent_speaking
                MasterbotPayloadParticipantType.BOT -> MasterbotStrings.label_bot_speaking
                MasterbotPayloadParticipantType.USER -> MasterbotStrings.label_user_speaking
            }
    )

    /**
     * Agent and bot bubbles share the same colours, shape and margin and differ only in their
     * avatar placeholder.
     */
    fun styleAgentMessage(list: List<ChatBubble>, index: Int) {
        applyCommonStyle(list, index)
        list[index].avatarPlaceholder = MasterbotCodes.AGENT_AVATAR_PLACEHOLDER
    }

    fun styleBotMessage(list: List<ChatBubble>, index: Int) {
        applyCommonStyle(list, index)
        list[index].avatarPlaceholder = MasterbotCodes.MATERIAL_ICON_SMARTPHONE
    }

    /**
     * The list passed here is one same-speaker run from groupMessages, so isFirstInGroup is true
     * only at index 0. The extra top margin therefore separates speaker runs.
     */
    fun applyCommonStyle(list: List<ChatBubble>, index: Int) {
        list[index].backgroundColorResId = MasterbotCodes.BUBBLE_BACKGROUND_COLOR
        list[index].textColorResId = BubbleResources.masterbot_primary_text
        if (isFirstInGroup(list, index))
            list[index].textTopMargin = 16
        list[index].backgroundResId = BubbleResources.masterbot_rounded_shape
    }

    /**
     * The user's avatar and placeholder are read from the session profile each time, so every user
     * bubble shows the current profile.
     */
    fun styleUserMessage(list: List<ChatBubble>, index: Int) {
        if (isFirstInGroup(list, index))
            list[index].textTopMargin = 16
        list[index].backgroundColorResId = MasterbotCodes.USER_BUBBLE_BACKGROUND_COLOR
        list[index].textColorResId = BubbleResources.masterbot_user_primary_text
        list[index].backgroundResId = BubbleResources.masterbot_rounded_shape
        list[index].avatar = sessionRepository.profile.avatar
        list[index].avatarPlaceholder = avatarPlaceholderPresenter.mapUserType(sessionRepository.profile.avatarPlaceholder)
        list[index].avatarBackgroundResId = MasterbotCodes.USER_AVATAR_BACKGROUND
    }


    fun createViewModels(receivedMessages: List<MasterbotPayloadMessage>): List<ChatBubble> {
        // A null result means no bot text exists, and then no bubble gets a timestamp.
        val lastTextMessageOfBot: MasterbotPayloadMessage? = receivedMessages.lastOrNull { it.participantType == MasterbotPayloadParticipantType.BOT && it is MasterbotPayloadMessage.Text }
        // The output list has one bubble per input message, in the same order, so positions match
        // the payload list.
        return receivedMessages.mapTo(ArrayList<ChatBubble>(receivedMessages.size)) {
            when (it) {
                is MasterbotPayloadMessage.Text -> createTextViewModel(it, lastTextMessageOfBot)
                is MasterbotPayloadMessage.QuickReply -> {
                    // The options are non-null inside this branch, because the check above only
                    // passes when options exist.
                    if (it.options?.presentation == "LIST") {
                        ChatBubble.VerticalButtonsList(
                                participantType = it.participantType,
                                canShowParticipantImage = !it.text.isNullOrBlank(),
                                label = getParticipantLabel(it.participantType) + (it.text?.fromHtml()?.toString()?.trim() ?: ""),
                                title = it.text?.let { it.fromHtml().toString().trim() },
                                isPersistent = it.options.persistent ?: false,
                                shouldShowTitle = !it.text.isNullOrBlank(),
                                options = it.quickReplies.map {
                                    QuickReplyOptionViewModel(
                                            text = it.text.fromHtml().toString().trim(),
                                            selectedText = it.selectedText?.fromHtml()?.toString()?.trim(),
                                            payload = it.payload,
                                            url = it.url)
                                }
                        )
                    } else {
                        // Every presentation other than LIST comes here, including a missing one.
                        // OPT_BUTTONS additionally sets hasIconsPresentation.
                        ChatBubble.QuickReply(
                                participantType = it.participantType,
                                canShowParticipantImage = !it.text.isNullOrBlank(),
                                label = getParticipantLabel(it.participantType) + (it.text?.fromHtml()?.toString()?.trim() ?: ""),
                                isPersistent = it.options?.persistent ?: false,
                                shouldShowQuickRepliesSubTitle = !it.text.isNullOrBlank(),
                                quickRepliesSubTitle = it.text?.fromHtml()?.toString()?.trim() ?: "",
                                options = it.quickReplies.map {
                                    QuickReplyOptionViewModel(
                                            text = it.text.fromHtml().toString().trim(),
                                            selectedText = it.selectedText?.fromHtml()?.toString()?.trim(),
                                            payload = it.payload,
                                            url = it.url)
                                },
                                presentation = it.options?.presentation,
                                hasIconsPresentation = it.options?.presentation == "OPT_BUTTONS"
                        )
                    }
                }
                is MasterbotPayloadMessage.Rating -> {
                    // The rating range fills the rating_label format string. The bubble starts
                    // with no chosen rating.
                    ChatBubble.Rating(
                            participantType = it.participantType,
                            label = getParticipantLabel(it.participantType) + resources.getString(MasterbotStrings.rating_label, it.options.from, it.options.to),
                            from = it.options.from,
                            to = it.options.to
                    )
                }
                is MasterbotPayloadMessage.RatingSelection -> {
                    // A selection reuses the Rating bubble but carries the chosen value and is
                    // marked checked.
                    ChatBubble.Rating(
                            participantType = it.participantType,
                            label = getParticipantLabel(it.participantType) + resources.getString(MasterbotStrings.rating_label, it.options.from, it.options.to),
                            from = it.options.from,
                            to = it.options.to,
                            rating = it.rating,
                            isChecked = true
                    )
                }
                else -> ChatBubble.TextMessage(participantType = it.participantType,
                        label = getParticipantLabel(it.participantType),
                        contentDescription = it.toString())
            }
        }
                .apply { groupMessages(this) }
    }

    /**
     * isBlank treats whitespace-only input as empty, so "   " keeps the send button disabled.
     */
    fun onInputChanged(userMessage: String) {
        if (userMessage.isBlank())
            view.disableSendButton()
        else
            view.enableSendButton()
    }

    fun showMessages(receivedMessages: List<MasterbotPayloadMessage>, shouldScroll: Boolean, accessibilityPositionToScroll: Int) {
        // The scroll position is clamped to a valid index. With 3 messages a position of 7 becomes
        // 2 and -1 becomes 0. With no messages the upper bound is maxOf(-1, 0) = 0, so the result
        // is 0.
        view.displayMessages(createViewModels(receivedMessages), shouldScroll, accessibilityPositionToScroll.coerceIn(0, maxOf(receivedMessages.size - 1, 0)))
    }

    /**
     * Splits the list into runs of consecutive bubbles with the same participant type. For
     * example, USER, USER, BOT, USER becomes [[U,U],[B],[U]]. The sublists hold the same bubble
     * objects, so styling them changes the bubbles in the caller's list.
     */
    fun groupMessages(list: List<ChatBubble>) {
        val types = ArrayList<MutableList<ChatBubble>>()

        val firstSubList = ArrayList<ChatBubble>()
        // A sublist is always present before the loop, so types[subListIndex] is valid for the
        // first item. An empty input leaves one empty sublist and nothing is styled.
        types.add(firstSubList)
        var subListIndex = 0
        for ((index, item) in list.withIndex()) {
            val subList = types[subListIndex]
            subList.add(item)
            // A new sublist is opened only when the next item has a different speaker, and never
            // after the last item.
            if (index < list.size - 1 && item.participantType != list[index + 1].participantType) {
                subListIndex++
                types.add(ArrayList())
            }
        }

        for (subList in types) {
            for ((index, item) in subList.withIndex()) {
                // Every flag is cleared first, so at most one bubble per run shows the participant
                // image.
                item.shouldShowParticipantImage = false
                when (item.participantType) {
                    MasterbotPayloadParticipantType.USER -> styleUserMessage(subList, index)
                    MasterbotPayloadParticipantType.BOT -> styleBotMessage(subList, index)
                    MasterbotPayloadParticipantType.AGENT -> styleAgentMessage(subList, index)
                }
            }
            // Set image to last in sublist that can show it
            subList.lastOrNull { it.canShowParticipantImage }?.shouldShowParticipantImage = true
        }
    }

    /**
     * Compares each bubble with its predecessor in the list it is given. Called with a
     * single-speaker run, this reduces to position == 0.
     */
    fun isFirstInGroup(viewModels: List<ChatBubble>, position: Int) = position == 0 || viewModels[position].participantType != viewModels[position - 1].participantType

    /**
     * Both typing-indicator methods only pass the call through to the view.
     */
    fun showTypingIndicator() {
        view.showTypingIndicator()
    }

    fun hideTypingIndicator() {
        view.hideTypingIndicator()
    }

    companion object {
    }
}
