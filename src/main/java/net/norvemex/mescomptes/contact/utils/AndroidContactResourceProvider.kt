/*
 * Maps each customer profile segment to the Android string and drawable resources that shared
 * contact screens request through SegmentResourceProvider. Some methods return raw resource ids,
 * while others resolve text through the injected Resources. Several methods simply reuse another's
 * answer, so changing one mapping can change others: editing getSegmentHintResId also changes
 * getSegmentColorResId and getSegmentIconId. BPF and BPF_E_PRIVATE always share the same resources
 * here. PRO is the only segment with its own call-hours texts.
 */
package net.norvemex.mescomptes.contact.utils

import android.content.res.Resources
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.ProfileType.BPF
import fr.lorveto.shared.entity.user.ProfileType.BPF_E_PRIVATE
import fr.lorveto.shared.entity.user.ProfileType.PART
import fr.lorveto.shared.entity.user.ProfileType.PRO
import net.norvemex.mescomptes.R

class AndroidContactResourceProvider(private val resources: Resources) : SegmentResourceProvider {
    override fun getDefaultIconId() = R.string.contact_appointment_error_call_service_new

    /**
     * Resolves to text rather than returning an id. The strings are the same accessibility
     * phone-number texts that getSegmentTextResId returns as ids.
     */
    override fun getSegmentName(segment: ProfileType) = with(resources) {
        when (segment) {
            PART -> getString(R.string.accessibility_contact_advisor_phone_number_part_new)
            PRO -> getString(R.string.accessibility_contact_advisor_phone_number_pro_new)
            BPF, BPF_E_PRIVATE -> getString(R.string.accessibility_contact_call_advisor_bpf)
        }
    }

    /**
     * Groups PART with PRO and BPF with BPF_E_PRIVATE, so only two foreign-number texts are used.
     */
    override fun getSegmentAccessibilityResId(segment: ProfileType) = when (segment) {
        PART, PRO -> R.string.opposition_card_foreign_number_part_pro
        BPF, BPF_E_PRIVATE -> R.string.opposition_card_foreign_number_bpf
        else -> throw IllegalStateException(resources.getString(R.string.bad_status))
    }

    /**
     * Fills the popup message's format argument with the segment's phone label. For PRO, the call
     * chain is getSegmentAccessibilityName to getSegmentPhoneLabel to the
     * contact_advisor_phone_number_pro_new text.
     */
    override fun getSegmentDescription(segment: ProfileType) = resources.getString(R.string.prehome_menu_call_advisor_popup_message_new, getSegmentAccessibilityName(segment))
    override fun getSegmentDescriptionResId(segment: ProfileType) = when (segment) {
        PART, PRO -> R.drawable.ic_call_opposition_card_foreign_part_pro
        BPF, BPF_E_PRIVATE -> R.drawable.ic_call_opposition_card_foreign_bpf
        else -> throw IllegalStateException(resources.getString(R.string.bad_status))
    }

    override fun getSegmentAccessibilityName(segment: ProfileType): String = getSegmentPhoneLabel(segment)
    override fun getSegmentColorResId(segment: ProfileType) = getSegmentHintResId(segment)
    /**
     * Returns the same phone-number string ids that getSegmentPhoneLabel resolves to text.
     * getSegmentMailResId also reuses these ids.
     */
    override fun getSegmentBackgroundResId(segment: ProfileType) = when (segment) {
        PART -> R.string.contact_advisor_phone_number_part_new
        PRO -> R.string.contact_advisor_phone_number_pro_new
        BPF, BPF_E_PRIVATE -> R.string.contact_private_bank_phone_number
    }

    override fun getSegmentTextResId(segment: ProfileType) = when (segment) {
        PART -> R.string.accessibility_contact_advisor_phone_number_part_new
        PRO -> R.string.accessibility_contact_advisor_phone_number_pro_new
        BPF, BPF_E_PRIVATE -> R.string.accessibility_contact_call_advisor_bpf
    }

    /**
     * Delegates to getSegmentTextResId, so the subtitle is the accessibility phone-number text for
     * the segment.
     */
    override fun getSegmentSubtitleResId(segment: ProfileType): Int = getSegmentTextResId(segment)
    override fun getSegmentHintResId(segment: ProfileType) = when (segment) {
        PART -> R.drawable.ic_call_advisor_part_new
        PRO -> R.drawable.ic_call_advisor_pro_new
        BPF, BPF_E_PRIVATE -> R.drawable.ic_call_advisor_bpf
    }

    override fun getSegmentIconId(segment: ProfileType): Int = getSegmentHintResId(segment)

    override fun getSegmentOrderResId(segment: ProfileType) = when (segment) {
        PRO -> R.string.contact_call_hours_pro
        else -> R.string.contact_call_hours
    }

    override fun getSegmentPhoneLabel(segment: ProfileType): String = when (segment) {
        PART -> resources.getString(R.string.contact_advisor_phone_number_part_new)
        PRO -> resources.getString(R.string.contact_advisor_phone_number_pro_new)
        BPF, BPF_E_PRIVATE -> resources.getString(R.string.contact_private_bank_phone_number)
    }

    /**
     * Accessibility versions of the texts from getSegmentAccessibilityResId, grouped the same way
     * by segment pair.
     */
    override fun getSegmentPhoneResId(segment: ProfileType) = when (segment) {
        PART, PRO -> R.string.accessibility_card_opposition_foreign_number_part_pro
        BPF, BPF_E_PRIVATE -> R.string.accessibility_card_opposition_foreign_number_bpf
        else -> throw IllegalStateException(resources.getString(R.string.bad_status))
    }

    /**
     * Accessibility counterpart of getSegmentOrderResId, with the same split between PRO and every
     * other segment.
     */
    override fun getSegmentTitleResId(segment: ProfileType) = when (segment) {
        PRO -> R.string.accessibility_contact_call_hours_pro
        else -> R.string.accessibility_contact_call_hours
    }

    override fun getSegmentMailResId(segment: ProfileType): Int = getSegmentBackgroundResId(segment)
}
