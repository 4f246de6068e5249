/*
 * Holds one banner's ready-to-render values, after the presenter has transformed some text fields
 * and the pill color. Equality, hashing and the printed form all use the same twelve constructor
 * values in the same order. Two models with equal values are therefore equal and hash alike, which
 * lets a view compare lists of models.
 */
package fr.lorveto.celebrus.rop.infrastructure

import fr.lorveto.celebrus.WrappedContentAction

/**
 * Every field except isCloseable may be null. trackingContent comes straight from the Banner at
 * the moment of mapping.
 */
class BannerDisplayModel(
        val message: String?,
        val isCloseable: Boolean,
        val pill: String?,
        val pillBackgroundColor: String?,
        val backgroundImage: String?,
        val buttonLabel: String?,
        val buttonUrl: String?,
        val header: String?,
        val description: String?,
        val legalNotice: String?,
        val emplacement: String?,
        val trackingContent: WrappedContentAction?
) {

    /**
     * Nullable fields compare with Kotlin ==, so two nulls match. trackingContent is compared with
     * its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerDisplayModel) return false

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
        if (trackingContent != other.trackingContent) return false

        return true
    }

    /**
     * This is the usual 31-multiplier fold, with a null counting as 0 and isCloseable as 1 or 0.
     * For example, a null message and isCloseable true give 31*0+1 = 1 after the second step. Any
     * field added to equals must be added here too, or equal models could hash differently.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (if (isCloseable) 1 else 0)
        result = 31 * result + (pill?.hashCode() ?: 0)
        result = 31 * result + (pillBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (buttonLabel?.hashCode() ?: 0)
        result = 31 * result + (buttonUrl?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (legalNotice?.hashCode() ?: 0)
        result = 31 * result + (emplacement?.hashCode() ?: 0)
        result = 31 * result + (trackingContent?.hashCode() ?: 0)
        return result
    }

    /**
     * The prefix printed here differs from the class name, so search logs for that prefix.
     */
    override fun toString(): String {
        return "CelebrusRopBannerDisplayModel(" +
                "message=$message" +
                ", isCloseable=$isCloseable" +
                ", pill=$pill" +
                ", pillBackgroundColor=$pillBackgroundColor" +
                ", backgroundImage=$backgroundImage" +
                ", buttonLabel=$buttonLabel" +
                ", buttonUrl=$buttonUrl" +
                ", header=$header" +
                ", description=$description" +
                ", legalNotice=$legalNotice" +
                ", emplacement=$emplacement" +
                ", trackingContent=$trackingContent" +
                ")"
    }
}
