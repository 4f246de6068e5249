package fr.lorveto.shared

import fr.lorveto.shared.entity.user.ProfileType

/**
 * Shared mapper to convert [ProfileType] into a segment code
 */
object SegmentCodeMapper {

    fun toCode(segment: ProfileType): String {
        // The when has no else, so adding a ProfileType stops compilation until it gets a code
        // here.
        return when(segment) {
            ProfileType.PART -> "1"
            ProfileType.PRO -> "2"
            ProfileType.BPF,
            ProfileType.BPF_E_PRIVATE -> "3"
        }
    }
}
