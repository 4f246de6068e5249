/*
 * Holds one insurance banner's content, and every text field may be null. equals and hashCode use
 * the same eleven fields, so banners that differ only in the fields left out of equals compare and
 * hash as equal. trackingContent is mutable but left out of both, so setting it later does not
 * change a banner's hash, and a banner used as a set entry or map key can still be found.
 */
package fr.lorveto.celebrus.insurance.domain

import fr.lorveto.celebrus.WrappedContentAction

data class CelebrusInsuranceBanner(val message: String?,
                                   val isCloseable: Boolean,
                                   val pill: String?,
                                   val pillBackgroundColor: String?,
                                   val backgroundImage: String?,
                                   val mobileBannerIcon: String?,
                                   val mobileNameTemplate: String?,
                                   val buttonLabel: String?,
                                   val buttonUrl: String?,
                                   val header: String?,
                                   val description: String?,
                                   val legalNotice: String?,
                                   val emplacement: String?,
                                   var trackingContent: WrappedContentAction?) {

    // Banner icon, name template and tracking content are left out of the comparison.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class, so null returns false here and the cast below cannot
        // fail.
        if (javaClass != other?.javaClass) return false

        other as CelebrusInsuranceBanner

        if (message != other.message) return false
        if (isCloseable != other.isCloseable) return false
        if (pill != other.pill) return false
        if (pillBackgroundColor != other.pillBackgroundColor) return false
        if (backgroundImage != other.backgroundImage) return false
        if (buttonLabel != other.buttonLabel) return false
        if (buttonUrl != other.buttonUrl) return false
        if (header != other.header) return false
        if (description != other.description) return false
        if (legalNotice != other.legalNotice) return false
        if (emplacement != other.emplacement) return false

        return true
    }

    /**
     * Hashing a list of the eleven compared values keeps the hash consistent with equals, and null
     * fields are allowed in the list.
     */
    override fun hashCode(): Int = listOf(message, isCloseable, pill, pillBackgroundColor, backgroundImage,
            buttonLabel, buttonUrl, header, description, legalNotice, emplacement).hashCode()
}
