/*
 * Holds the thirteen colors a search bar uses for its container, active border, placeholder, text,
 * and start and end icons across the default, active and disabled states, and gives them value
 * semantics. Two instances are equal exactly when every color matches, hashCode mixes the same
 * colors so equal sets hash alike, and toString prints each one. The internal constructor means
 * only code in this module can build a set.
 */
package fr.lorveto.designsystem.components.search

import androidx.compose.ui.graphics.Color

class SearchBarStateColors internal constructor(
    val defaultContainer: Color,
    val disabledContainer: Color,
    val activeContainer: Color,
    val activeBorder: Color,
    val placeholder: Color,
    val text: Color,
    val disabledText: Color,
    val disabledStartIcon: Color,
    val activeStartIcon: Color,
    val defaultStartIcon: Color,
    val disabledEndIcon: Color,
    val activeEndIcon: Color,
    val defaultEndIcon: Color,
) {
    /**
     * Checks fields in declaration order and stops at the first color that differs. The same
     * reference returns true without reading any field, and anything that is not a
     * SearchBarStateColors, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBarStateColors) return false

        if (defaultContainer != other.defaultContainer) return false
        if (disabledContainer != other.disabledContainer) return false
        if (activeContainer != other.activeContainer) return false
        if (activeBorder != other.activeBorder) return false
        if (placeholder != other.placeholder) return false
        if (text != other.text) return false
        if (disabledText != other.disabledText) return false
        if (disabledStartIcon != other.disabledStartIcon) return false
        if (activeStartIcon != other.activeStartIcon) return false
        if (defaultStartIcon != other.defaultStartIcon) return false
        if (disabledEndIcon != other.disabledEndIcon) return false
        if (activeEndIcon != other.activeEndIcon) return false
        if (defaultEndIcon != other.defaultEndIcon) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from defaultContainer and folds in each later color as 31 * result + hash, so
        // field order matters and swapping two different colors usually changes the result. A
        // field added to equals must also be added here, or equal sets could hash differently.
        var result = defaultContainer.hashCode()
        result = 31 * result + disabledContainer.hashCode()
        result = 31 * result + activeContainer.hashCode()
        result = 31 * result + activeBorder.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + disabledText.hashCode()
        result = 31 * result + disabledStartIcon.hashCode()
        result = 31 * result + activeStartIcon.hashCode()
        result = 31 * result + defaultStartIcon.hashCode()
        result = 31 * result + disabledEndIcon.hashCode()
        result = 31 * result + activeEndIcon.hashCode()
        result = 31 * result + defaultEndIcon.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchBarStateColors(defaultContainer=${defaultContainer}, disabledContainer=${disabledContainer}, activeContainer=${activeContainer}, activeBorder=${activeBorder}, placeholder=${placeholder}, text=${text}, disabledText=${disabledText}, disabledStartIcon=${disabledStartIcon}, activeStartIcon=${activeStartIcon}, defaultStartIcon=${defaultStartIcon}, disabledEndIcon=${disabledEndIcon}, activeEndIcon=${activeEndIcon}, defaultEndIcon=${defaultEndIcon})"
    }
}
