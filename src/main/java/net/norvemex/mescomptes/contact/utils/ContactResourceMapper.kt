/*
 * Looks up contact-screen resource ids per profile segment, mostly from ContactMenuTitles, and
 * builds the advisor error text from them. BPF and BPF_E_PRIVATE share one title and one phone
 * number. Only PRO gets a segment-specific error message.
 */
package net.norvemex.mescomptes.contact.utils

import android.content.res.Resources
import fr.lorveto.shared.entity.user.ProfileType
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.ContactMenuTitles

class ContactResourceMapper(private val resources: Resources) {
    /**
     * Recomputed on each read, but always returns the same constant.
     */
    val defaultErrorResId get() = ContactMenuTitles.DEFAULT_ERROR
    private fun getSegmentResId(segment: ProfileType): Int = when (segment) {
        ProfileType.PRO -> ContactMenuTitles.PRO_SEGMENT_TITLE
        ProfileType.PART -> ContactMenuTitles.PART_SEGMENT_TITLE
        ProfileType.BPF -> ContactMenuTitles.BPF_SEGMENT_TITLE
        ProfileType.BPF_E_PRIVATE -> ContactMenuTitles.BPF_SEGMENT_TITLE
    }

    fun getAdvisorErrorMessage(segment: ProfileType): String = with(resources) {
        when (segment) {
            // For PRO, the segment title is resolved first and inserted as the format argument of
            // ADVISOR_ERROR_WITH_SEGMENT. Every other segment gets the plain ADVISOR_ERROR text.
            ProfileType.PRO -> getString(ContactMenuTitles.ADVISOR_ERROR_WITH_SEGMENT, getString(getSegmentResource(segment)))
            else -> getString(ContactMenuTitles.ADVISOR_ERROR)
        }
    }

    fun getSegmentResource(segment: ProfileType) = getSegmentResId(segment)

    /**
     * The customer service line of the segment (the same texts as AndroidContactResourceProvider's phone numbers).
     */
    fun advisorPhoneNumber(segment: ProfileType): Int = when (segment) {
        ProfileType.PART -> R.string.contact_advisor_phone_number_part_new
        ProfileType.PRO -> R.string.contact_advisor_phone_number_pro_new
        ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> R.string.contact_private_bank_phone_number
    }

    /**
     * The call's pricing line shown under the number.
     */
    fun advisorPricingInfo(): Int = R.string.contact_advisor_pricing_info
}
