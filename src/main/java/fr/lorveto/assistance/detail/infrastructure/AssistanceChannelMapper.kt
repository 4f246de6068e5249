/*
 * Turns an assistance channel entity into a display model for its channel type, choosing its
 * title, icon, description text, availability and optional action. toItem dispatches on the entity
 * type to one builder per channel. Each builder reads its availability from toItemStatus and its
 * text from one of two resolvers. resolveCustomText (call, email) prefers custom texts for open or
 * closed hours and falls back to defaults or to resolveSentence. resolveStatusText (chat, deaf,
 * telmi) picks an opened string or the close sentence. All strings come through the injected
 * resource provider.
 */
package fr.lorveto.assistance.detail.infrastructure

import fr.lorveto.assistance.IconRes
import fr.lorveto.assistance.AssistanceResources
import fr.lorveto.assistance.detail.domain.AssistanceChannelEntity
import fr.lorveto.assistance.detail.domain.AssistanceStatus
import fr.lorveto.assistance.detail.domain.ChannelType
import fr.lorveto.shared.android.util.ResourceStringProvider

class AssistanceChannelMapper(val resourceProvider: ResourceStringProvider) : ChannelMapper() {
    /**
     * Types not listed fall to the else branch and give null, so callers must drop null results;
     * the appointment item ignores the entity entirely.
     */
    override fun toItem(channelEntity: AssistanceChannelEntity): AssistanceChannelDisplayModel? {
        return when (channelEntity.type) {
            ChannelType.CHAT -> buildChatItem(channelEntity)
            ChannelType.CALL -> buildCallItem(channelEntity)
            ChannelType.EMAIL -> buildEmailItem(channelEntity)
            ChannelType.DEAF -> buildDeafItem(channelEntity)
            ChannelType.TELMI -> buildTelmiItem(channelEntity)
            ChannelType.APPOINTMENT -> buildAppointmentItem()
            else -> null
        }
    }

    /**
     * Only Open, whether or not it is forced open, maps to OPEN; every other status, Exceptional
     * included, maps to CLOSE.
     */
    fun toItemStatus(status: AssistanceStatus) =
        if (status is AssistanceStatus.Open)
            AssistanceContactAvailability.OPEN
        else
            AssistanceContactAvailability.CLOSE

    /**
     * The appointment item has no description and no action, and its availability is OTHER
     * whatever the channel status.
     */
    fun buildAppointmentItem() = AssistanceChannelDisplayModel(
        title = resourceProvider.getString(AssistanceResources.appointmentTitle),
        icon = IconRes.appointment,
        type = AssistanceChannelType.APPOINTMENT,
        assistanceContactAvailable = AssistanceContactAvailability.OTHER
    )

    fun buildCallItem(channelEntity: AssistanceChannelEntity): AssistanceChannelDisplayModel {
        val title = resourceProvider.getString(AssistanceResources.callTitle)
        val icon = IconRes.call
        // The close sentence is passed so that closed hours without custom text can fall through
        // to resolveSentence.
        val description = resolveCustomText(
            channelEntity, AssistanceChannelType.CALL,
            channelEntity.closeSentence,
            channelEntity.customCallTextHO, channelEntity.customCallTextHNO
        )
        val availability = toItemStatus(channelEntity.status)
        // The phone number is the only action set by these builders; the other items leave it
        // unset.
        val action = channelEntity.phoneNumber
        return AssistanceChannelDisplayModel(
            title,
            description,
            AssistanceChannelType.CALL,
            action,
            availability,
            icon
        )
    }

    /**
     * Chat, deaf and telmi items share this shape: text depends only on status and close sentence,
     * custom texts and opening hours are ignored, and no action is set.
     */
    fun buildChatItem(channelEntity: AssistanceChannelEntity): AssistanceChannelDisplayModel {
        val title = resourceProvider.getString(AssistanceResources.chatTitle)
        val icon = IconRes.chat
        val description = resolveStatusText(
            channelEntity.status, channelEntity.closeSentence,
            AssistanceChannelType.CHAT
        )
        val availability = toItemStatus(channelEntity.status)
        return AssistanceChannelDisplayModel(
            title,
            description,
            AssistanceChannelType.CHAT,
            assistanceContactAvailable = availability,
            icon = icon
        )
    }

    fun buildEmailItem(channelEntity: AssistanceChannelEntity): AssistanceChannelDisplayModel {
        val title = resourceProvider.getString(AssistanceResources.emailTitle)
        val icon = IconRes.email
        // Null is passed as the close sentence because the email fallback is always the default
        // email text and never reaches resolveSentence.
        val description = resolveCustomText(
            channelEntity, AssistanceChannelType.EMAIL,
            null,
            channelEntity.customEmailTextHO, channelEntity.customEmailTextHNO
        )
        // Email availability is OTHER regardless of status, so it never shows as open or closed.
        val availability = AssistanceContactAvailability.OTHER
        return AssistanceChannelDisplayModel(
            title,
            description,
            AssistanceChannelType.EMAIL,
            assistanceContactAvailable = availability,
            icon = icon
        )
    }

    /**
     * Only an Open status that is not forced open counts as opening hours; a forced Open and every
     * other status take the closed-hours branch. An empty custom text is treated like null. For
     * example, a call with Open(isForcedToBeOpened = true) and an empty customCallTextHNO reaches
     * resolveSentence. Since Open is not one of its listed statuses, that returns the close
     * sentence.
     */
    fun resolveCustomText(
        channelEntity: AssistanceChannelEntity, assistanceChannelType: AssistanceChannelType,
        closeSentence: String?, customTextHO: String?, customTextHNO: String?
    ) = if (channelEntity.status is AssistanceStatus.Open && !(channelEntity.status as AssistanceStatus.Open).isForcedToBeOpened) {
        customTextHO?.takeIf { customTextHO.isNotEmpty() }
            ?: if (assistanceChannelType == AssistanceChannelType.EMAIL) {
                resourceProvider.getString(AssistanceResources.emailDefaultText)
            } else {
                resourceProvider.getString(AssistanceResources.openedText)
            }
    } else {
        customTextHNO?.takeIf { customTextHNO.isNotEmpty() } ?: if (assistanceChannelType == AssistanceChannelType.EMAIL) {
            resourceProvider.getString(AssistanceResources.emailDefaultText)
        } else{
            resolveSentence(channelEntity, closeSentence)
        }
    }

    /**
     * Exceptional formats the opening hour into the exceptional template, while Closed,
     * Unavailable and Unknown use the closed template. Any other status returns the close
     * sentence. A null opening hour yields an empty string here rather than the close sentence,
     * and so does a null close sentence.
     */
    fun resolveSentence(channelEntity: AssistanceChannelEntity, closeSentence: String?): String =
        when (channelEntity.status) {
            AssistanceStatus.Exceptional ->
                channelEntity.openingHour?.let {
                    resourceProvider.getFormattedString(
                        AssistanceResources.exceptionalOpeningHourText,
                        it
                    )
                }
            AssistanceStatus.Closed,
            AssistanceStatus.Unavailable,
            AssistanceStatus.Unknown ->
                channelEntity.openingHour?.let {
                    resourceProvider.getFormattedString(
                        AssistanceResources.closedOpeningHourText,
                        it
                    )
                }
            else -> closeSentence
        } ?: ""

    fun buildDeafItem(channelEntity: AssistanceChannelEntity): AssistanceChannelDisplayModel {
        val title = resourceProvider.getString(AssistanceResources.deafTitle)
        val icon = IconRes.deaf
        val description = resolveStatusText(
            channelEntity.status, channelEntity.closeSentence,
            AssistanceChannelType.DEAF
        )
        val availability = toItemStatus(channelEntity.status)
        return AssistanceChannelDisplayModel(
            title,
            description,
            AssistanceChannelType.DEAF,
            assistanceContactAvailable = availability,
            icon = icon
        )
    }

    /**
     * Unlike resolveCustomText, any Open counts as open here, including a forced one. Deaf gets
     * its own opened string. Every non-open status returns the close sentence, or an empty string
     * when that is null.
     */
    fun resolveStatusText(
        openingStatus: AssistanceStatus,
        closeSentence: String?,
        assistanceType: AssistanceChannelType
    ): String {
        return when (openingStatus) {
            is AssistanceStatus.Open ->
                if (assistanceType == AssistanceChannelType.DEAF) {
                    resourceProvider.getString(AssistanceResources.deafOpenedText)
                } else {
                    resourceProvider.getString(AssistanceResources.openedText)
                }
            else -> closeSentence
        } ?: ""
    }

    fun buildTelmiItem(channelEntity: AssistanceChannelEntity): AssistanceChannelDisplayModel {
        val title = resourceProvider.getString(AssistanceResources.telmiTitle)
        val icon = IconRes.telmi
        val description = resolveStatusText(
            channelEntity.status, channelEntity.closeSentence,
            AssistanceChannelType.TELMI
        )
        val availability = toItemStatus(channelEntity.status)
        return AssistanceChannelDisplayModel(
            title,
            description,
            AssistanceChannelType.TELMI,
            assistanceContactAvailable = availability,
            icon = icon
        )
    }
}
