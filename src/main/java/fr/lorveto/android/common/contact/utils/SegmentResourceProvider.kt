/*
 * Declares how a ProfileType segment is turned into display values. Several lookups return a ready
 * String while sibling lookups return an Int id, so callers can take resolved text or an id to
 * resolve themselves.
 */
package fr.lorveto.android.common.contact.utils

import fr.lorveto.shared.entity.user.ProfileType

interface SegmentResourceProvider {

    fun getSegmentName(segment: ProfileType): String

    fun getSegmentIconId(segment: ProfileType): Int

    /**
     * Takes no segment, so it yields one fallback icon id that does not depend on ProfileType.
     */
    fun getDefaultIconId(): Int

    fun getSegmentTitleResId(segment: ProfileType): Int

    fun getSegmentDescription(segment: ProfileType):String

    fun getSegmentDescriptionResId(segment: ProfileType): Int

    fun getSegmentAccessibilityName(segment: ProfileType): String

    fun getSegmentAccessibilityResId(segment: ProfileType): Int

    fun getSegmentColorResId(segment: ProfileType): Int

    fun getSegmentBackgroundResId(segment: ProfileType): Int

    fun getSegmentTextResId(segment: ProfileType): Int

    fun getSegmentSubtitleResId(segment: ProfileType): Int

    fun getSegmentHintResId(segment: ProfileType): Int

    fun getSegmentOrderResId(segment: ProfileType): Int

    fun getSegmentPhoneLabel(segment: ProfileType): String

    fun getSegmentPhoneResId(segment: ProfileType): Int

    fun getSegmentMailResId(segment: ProfileType): Int
}
