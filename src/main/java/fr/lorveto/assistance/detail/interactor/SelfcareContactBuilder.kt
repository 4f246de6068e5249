/*
 * Builds the selfcare variant of the contact screen: titles come from selfcare overrides when they
 * are not blank, and each channel of the contact becomes a display entity. For each channel, the
 * schedule status from ContactBuilder is adjusted by the always-opened list and by the
 * e-mail/TELMI inversion. The channel is then filtered by the selfcare visibility lists, given any
 * sub-category custom phone number, and finally reordered by channelsOrder. The clock is read
 * again for each status and opening-hour computation.
 */
package fr.lorveto.assistance.detail.interactor

import fr.lorveto.assistance.detail.domain.AssistanceChannel
import fr.lorveto.assistance.detail.domain.AssistanceChannelEntity
import fr.lorveto.assistance.detail.domain.AssistanceContact
import fr.lorveto.assistance.detail.domain.AssistanceContactEntity
import fr.lorveto.assistance.detail.domain.AssistanceCustomNumber
import fr.lorveto.assistance.detail.domain.AssistanceStatus
import fr.lorveto.assistance.detail.domain.ChannelType
import fr.lorveto.assistance.domain.AssistanceSelfcare
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.LocalDateTime

class SelfcareContactBuilder : ContactBuilder() {
    /**
     * A null, empty or whitespace-only custom title or text falls back to the contact's own value,
     * while isCustomContactAvailable tests only for null or empty text.
     */
    override fun buildContact(subCategoryId: Int, contact: AssistanceContact, selfcare: AssistanceSelfcare) =
            AssistanceContactEntity(
                    contactTitle = selfcare
                            .run { customContactTitle?.takeIf(String::isNotBlank) }
                            ?: contact.title,
                    contactSubtitle = selfcare
                            .run { customContactText?.takeIf(String::isNotBlank) }
                            ?: contact.subtitle,
                    featuredTitle = null,
                    featureSubtitle = null,
                    channels = buildChannelEntities(subCategoryId, contact, selfcare),
                    isCustomContactAvailable = !selfcare.customContactText.isNullOrEmpty()
            )

    /**
     * Arguments are positional, so their order must match the entity constructor; the second is
     * always false, and the opening hour is computed here from the channel's raw schedule.
     */
    private fun createChannelEntity(
            assistanceChannel: AssistanceChannel,
            channelStatus: AssistanceStatus,
            phoneNumber: String?,
            closeSentence: String?,
            customEmailTextHO: String?,
            customEmailTextHNO: String?,
            customCallTextHO: String?,
            customCallTextHNO: String?
    ): AssistanceChannelEntity = AssistanceChannelEntity(
            assistanceChannel.type,
            false,
            channelStatus,
            assistanceChannel.findOpeningHour(),
            phoneNumber,
            closeSentence,
            customEmailTextHO,
            customEmailTextHNO,
            customCallTextHO,
            customCallTextHNO
    )

    private fun buildChannelEntities(
            subCategoryId: Int,
            contact: AssistanceContact,
            selfcare: AssistanceSelfcare
    ): List<AssistanceChannelEntity> {
        // Folding into one mutable list keeps contact order for the visible channels, which
        // sortChannels then rearranges.
        return contact.channels
                .fold(mutableListOf<AssistanceChannelEntity>()) { channelEntities: MutableList<AssistanceChannelEntity>, channel: AssistanceChannel ->
                    val channelStatus = channel.resolveChannelStatusWithOverrides(selfcare.channelsAlwaysOpened)
                    // The enabled flag only gates channels shown while open
                    val shouldBeVisible =
                            (channel.enabled && channelStatus is AssistanceStatus.Open && selfcare.channelsVisibleWhenOpened.contains(channel.type.type)) ||
                                    (channelStatus !is AssistanceStatus.Open && selfcare.channelsVisibleWhenClosed.contains(channel.type.type))
                    // Example: a disabled channel whose adjusted status is Closed still shows if
                    // its type string is in channelsVisibleWhenClosed, whereas an open one must be
                    // enabled and listed in channelsVisibleWhenOpened.
                    if (shouldBeVisible) {
                        // resolveCustomText supplies the phone number and resolveCallNumber the
                        // close sentence, which matches the phoneNumber and closeSentence
                        // parameters in that order.
                        channelEntities.add(createChannelEntity(
                                channel,
                                channelStatus,
                                resolveCustomText(subCategoryId, contact.customPhoneNumbers, channel),
                                resolveCallNumber(subCategoryId, contact.customPhoneNumbers, channel),
                                selfcare.customEmailTextHO,
                                selfcare.customEmailTextHNO,
                                selfcare.customCallTextHO,
                                selfcare.customCallTextHNO
                        ))
                    }
                    channelEntities
                }
                .sortChannels(selfcare.channelsOrder)
    }

    private fun findCustomPhoneNumber(
            subCategoryId: Int,
            customPhoneNumbers: List<AssistanceCustomNumber>
    ): AssistanceCustomNumber? {
        // If several entries share the sub-category id, the first one wins.
        return customPhoneNumbers.firstOrNull { it.subCategoryId == subCategoryId }
    }

    // Close sentence of the sub-category's custom number for call channels, else the channel's own
    private fun resolveCallNumber(
            subCategoryId: Int,
            customPhoneNumbers: List<AssistanceCustomNumber>,
            channel: AssistanceChannel
    ) = findCustomPhoneNumber(subCategoryId, customPhoneNumbers).let {
        if (it != null && channel.type == ChannelType.CALL) {
            it.closeSentence
        } else {
            channel.closeSentence
        }
    }

    // Phone number of the sub-category's custom number for call channels, else the channel's own
    private fun resolveCustomText(
            subCategoryId: Int,
            customPhoneNumbers: List<AssistanceCustomNumber>,
            channel: AssistanceChannel
    ) = findCustomPhoneNumber(subCategoryId, customPhoneNumbers).let {
        if (it != null && channel.type == ChannelType.CALL) {
            it.phoneNumber
        } else {
            channel.phoneNumber
        }
    }

    // Next opening hour, depending on why the channel is currently not open
    private fun AssistanceChannel.findOpeningHour(): LocalTime? {
        val currentDayOfWeek = LocalDateTime.now(ZoneId.of("Europe/Paris")).dayOfWeek
        return when (resolveChannelStatus(this)) {
            AssistanceStatus.Exceptional -> findAvailability(DayOfWeek.MONDAY, availabilities)?.hourStart
            AssistanceStatus.Closed -> findAvailability(currentDayOfWeek, availabilities)?.hourStart
            AssistanceStatus.Unavailable, AssistanceStatus.Unknown ->
                findAvailability(currentDayOfWeek.plus(1), availabilities)?.hourStart
            else -> null
        }
    }

    private fun AssistanceChannel.resolveChannelStatusWithOverrides(
            channelsAlwaysOpened: List<String>
    ): AssistanceStatus {
        return when {
            // A forced channel is always Open, and isForcedToBeOpened records whether the schedule
            // alone would have kept it from being open.
            channelsAlwaysOpened.contains(type.type) ->
                AssistanceStatus.Open(
                        isForcedToBeOpened = super.resolveChannelStatus(this) !is AssistanceStatus.Open
                )

            else -> {
                val channelStatus = super.resolveChannelStatus(this)
                // E-mail and TELMI channels get the inverted status
                if (type == ChannelType.EMAIL || type == ChannelType.TELMI) {
                    // Example: an e-mail channel at 10:00 within its hours is Open by schedule and
                    // becomes Closed; at 22:00 it is Unavailable and becomes Open, not forced.
                    if (channelStatus is AssistanceStatus.Open) AssistanceStatus.Closed else AssistanceStatus.Open(isForcedToBeOpened = false)
                } else {
                    channelStatus
                }
            }
        }
    }

    // Channels listed in channelsOrder come first, in that order, followed by the remaining ones
    private fun List<AssistanceChannelEntity>.sortChannels(
            channelsOrder: List<String>
    ): List<AssistanceChannelEntity> {
        // Matched entities are removed from the working copy, so each is placed once, and an order
        // name with no remaining match is dropped. Example: entities typed a, b, c with order [c,
        // a, x] come out as c, a, b.
        val automaticallyOrdered = toMutableList()
        val manuallyOrdered = channelsOrder.mapNotNull { channelOrder ->
            automaticallyOrdered
                    .firstOrNull { it.type.type == channelOrder }
                    ?.let { channelEntity ->
                        automaticallyOrdered.remove(channelEntity)
                        channelEntity
                    }
        }
        return manuallyOrdered.plus(automaticallyOrdered)
    }

    companion object {}
}
