/*
 * Describes a channel ready for display, with its featured flag, a status, an optional opening
 * time and separate optional custom texts.
 */
package fr.lorveto.assistance.detail.domain

import org.threeten.bp.LocalTime

/**
 * Each field except the type, featured flag and status is nullable.
 */
data class AssistanceChannelEntity(
    val type: ChannelType,
    val isFeatured: Boolean,
    val status: AssistanceStatus,
    val openingHour: LocalTime?,
    val phoneNumber: String?,
    val closeSentence: String?,
    val customEmailTextHO: String?,
    val customEmailTextHNO: String?,
    val customCallTextHO: String?,
    val customCallTextHNO: String?
)
