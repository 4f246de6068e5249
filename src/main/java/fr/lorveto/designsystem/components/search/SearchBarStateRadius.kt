/*
 * Pairs the top and bottom corner radii of a search field as a value with equals, hashCode and
 * toString, and can be built only inside this module.
 */
package fr.lorveto.designsystem.components.search

class SearchBarStateRadius internal constructor(
    /**
     * Top radius
     */
    val borderRadiusSymetricTopField: Float,

    /**
     * Bottom radius
     */
    val borderRadiusSymetricBottomField: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBarStateRadius) return false

        // Float.compareTo uses a total order rather than IEEE ==, so NaN equals NaN while 0.0f and
        // -0.0f differ. This matches the bit-based Float hashCode used below.
        if (borderRadiusSymetricTopField.compareTo(other.borderRadiusSymetricTopField) != 0) return false
        if (borderRadiusSymetricBottomField.compareTo(other.borderRadiusSymetricBottomField) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = borderRadiusSymetricTopField.hashCode()
        result = 31 * result + borderRadiusSymetricBottomField.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchBarStateRadius(borderRadiusSymetricTopField=$borderRadiusSymetricTopField, borderRadiusSymetricBottomField=$borderRadiusSymetricBottomField)"
    }
}
