/*
 * Picks one of two fixed arrays of eighteen StatusColors values according to the client's profile
 * type. The BPF and BPF_E_PRIVATE segments get the bpf palette. Every other profile type gets the
 * default palette. Both arrays are built once for each resolver instance and handed out by
 * getIconIds.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

import fr.lorveto.lifeinsurance.StatusColors
import fr.lorveto.shared.entity.user.ProfileType

class SynthesisIconResolver {

    /**
     * Both arrays hold eighteen entries in the same numbered order, so any index that is valid for
     * one palette is valid for the other.
     */
    private val defaultIconIds = intArrayOf(
        StatusColors.defaultPaletteColor1,
        StatusColors.defaultPaletteColor2,
        StatusColors.defaultPaletteColor3,
        StatusColors.defaultPaletteColor4,
        StatusColors.defaultPaletteColor5,
        StatusColors.defaultPaletteColor6,
        StatusColors.defaultPaletteColor7,
        StatusColors.defaultPaletteColor8,
        StatusColors.defaultPaletteColor9,
        StatusColors.defaultPaletteColor10,
        StatusColors.defaultPaletteColor11,
        StatusColors.defaultPaletteColor12,
        StatusColors.defaultPaletteColor13,
        StatusColors.defaultPaletteColor14,
        StatusColors.defaultPaletteColor15,
        StatusColors.defaultPaletteColor16,
        StatusColors.defaultPaletteColor17,
        StatusColors.defaultPaletteColor18,
    )

    private val bpfIconIds = intArrayOf(
        StatusColors.bpfPaletteColor1,
        StatusColors.bpfPaletteColor2,
        StatusColors.bpfPaletteColor3,
        StatusColors.bpfPaletteColor4,
        StatusColors.bpfPaletteColor5,
        StatusColors.bpfPaletteColor6,
        StatusColors.bpfPaletteColor7,
        StatusColors.bpfPaletteColor8,
        StatusColors.bpfPaletteColor9,
        StatusColors.bpfPaletteColor10,
        StatusColors.bpfPaletteColor11,
        StatusColors.bpfPaletteColor12,
        StatusColors.bpfPaletteColor13,
        StatusColors.bpfPaletteColor14,
        StatusColors.bpfPaletteColor15,
        StatusColors.bpfPaletteColor16,
        StatusColors.bpfPaletteColor17,
        StatusColors.bpfPaletteColor18,
    )

    /**
     * Returns the stored array itself rather than a copy. A caller that writes into it therefore
     * changes the palette for later calls on this instance.
     */
    fun getIconIds(segment: ProfileType): IntArray {
        return when (segment) {
            // The else branch catches every profile type not listed here, so a newly added type
            // falls to the default palette without any change to this method.
            ProfileType.BPF,
            ProfileType.BPF_E_PRIVATE,
            -> bpfIconIds
            else -> defaultIconIds
        }
    }
}
