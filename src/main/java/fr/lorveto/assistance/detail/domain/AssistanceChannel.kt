/*
 * Describes one contact channel: whether it is enabled, its phone number and closing sentence,
 * dated holidays and weekly slots.
 */
package fr.lorveto.assistance.detail.domain

import org.threeten.bp.LocalDate

data class AssistanceChannel(
    val type: ChannelType,
    val enabled: Boolean,
    val phoneNumber: String?,
    val closeSentence: String?,
    val holidays: List<LocalDate>,
    val availabilities: List<AssistanceAvailability>
)
