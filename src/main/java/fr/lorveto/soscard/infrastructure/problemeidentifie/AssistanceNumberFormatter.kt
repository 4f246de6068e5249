/*
 * Picks the assistance phone number and assistance text from Android string resources, based on
 * whether the user segment is BPF. Every other segment, including null, gets the "other" variants.
 * The text is a segment-specific prefix joined to a suffix shared by both segments.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import android.content.res.Resources
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.soscard.StringResources

class AssistanceNumberFormatter(private val resources: Resources) {

    /**
     * Resolved on first access and then cached for the life of the instance, so each resource
     * string is read once.
     */
    private val suffix: String by lazy {
        resources.getString(StringResources.assistance_text_suffix)
    }
    private val otherPrefix: String by lazy {
        resources.getString(StringResources.assistance_text_prefix_other)
    }
    private val bpfPrefix: String by lazy {
        resources.getString(StringResources.assistance_text_prefix_bpf)
    }

    /**
     * Unlike the text parts, the number is read from resources on every call.
     */
    fun getAssistanceNumber(userSegment: ProfileType?): String {

        val number = if (userSegment == ProfileType.BPF) {
                resources.getString(StringResources.assistance_number_bpf)
            } else {
                resources.getString(StringResources.assistance_number_other)
            }

        return number
    }

    /**
     * Example: BPF yields bpfPrefix + suffix; null or any other segment yields otherPrefix +
     * suffix.
     */
    fun getAssistanceText(userSegment: ProfileType?): String {

        val formatted = if (userSegment == ProfileType.BPF) {
                bpfPrefix + suffix
            } else {
                otherPrefix + suffix
            }

        return formatted
    }
}
