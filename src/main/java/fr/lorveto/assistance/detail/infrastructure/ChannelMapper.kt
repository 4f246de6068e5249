/*
 * Contract for turning a channel entity into a display model, or null when none applies.
 */
package fr.lorveto.assistance.detail.infrastructure

import fr.lorveto.assistance.detail.domain.AssistanceChannelEntity

abstract class ChannelMapper {
    abstract fun toItem(channelEntity: AssistanceChannelEntity): AssistanceChannelDisplayModel?
}
