/*
 * Converts between segment strings and ProfileType values. The instance method only forwards to
 * the companion, and formatSegment is static for Java callers.
 */
package fr.lorveto.shared.repository

import fr.lorveto.shared.entity.user.ProfileType
import java.util.Locale
import kotlin.jvm.JvmStatic

class SegmentMapper {
    fun parseSegment(segment: String): ProfileType {
        return Companion.parseSegment(segment)
    }

    companion object {
        fun parseSegment(segment: String): ProfileType {
            // Matching ignores case under the default locale, and unknown text falls back to PART:
            // "PRO" gives PRO, "x" gives PART.
            return when (segment.lowercase(Locale.getDefault())) {
                "part" -> ProfileType.PART
                "pro" -> ProfileType.PRO
                "bpf" -> ProfileType.BPF
                else -> ProfileType.PART
            }
        }

        @JvmStatic
        fun formatSegment(segment: ProfileType): String {
            return when (segment) {
                ProfileType.PART -> "part"
                ProfileType.PRO -> "pro"
                ProfileType.BPF -> "bpf"
                // Both BPF variants format to "bpf", so parsing that back yields BPF, not
                // BPF_E_PRIVATE.
                ProfileType.BPF_E_PRIVATE -> "bpf"
                else -> "part"
            }
        }
    }
}
