/*
 * Holds the display data for the more-offers section, with every field nullable. Equality, hashing
 * and string form are written out by hand over all five properties, so instances compare by value
 * like a data class.
 */
package fr.lorveto.hubproduct.newhub.presenter

class ProductHubMoreOffersDisplayModel(
    val title: String?,
    val subtitle: String?,
    val elements: List<ElementDisplayModel>?,
    val footer : String?,
    val allOffers: AllOffers?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductHubMoreOffersDisplayModel) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (elements != other.elements) return false
        if (footer != other.footer) return false
        if (allOffers != other.allOffers) return false

        return true
    }

    /**
     * Folds each property's hash in declaration order with multiplier 31, using 0 for null, so
     * instances that equals treats as equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (elements?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        result = 31 * result + (allOffers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductHubMoreOffersDisplayModel(" +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "elements=$elements, " +
                "footer=$footer, " +
                "allOffers=$allOffers)"
    }

}
