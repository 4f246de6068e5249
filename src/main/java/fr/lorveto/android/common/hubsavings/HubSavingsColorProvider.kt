package fr.lorveto.android.common.hubsavings

import androidx.annotation.ColorInt
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.shared.entity.user.ProfileType

/**
 * Colors of the savings charts: one color per slice, in the family's tint for the customer's
 * segment.
 */
interface HubSavingsColorProvider {
    @ColorInt
    fun getShades(type: SavingsType, segment: ProfileType, count: Int): List<Int>

    @ColorInt
    fun getSectionColors(type: SavingsType, count: Int, segment: ProfileType): List<Int>
}
