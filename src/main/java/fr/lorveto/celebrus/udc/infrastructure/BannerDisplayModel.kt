/*
 * Holds one banner's display values, and every property except isCloseable may be null. equals,
 * hashCode and toString are written by hand over all twelve constructor properties, giving the
 * same equality and hashing a data class would generate.
 */
package fr.lorveto.celebrus.udc.infrastructure

import fr.lorveto.celebrus.WrappedContentAction

class BannerDisplayModel(val message: String?, val isCloseable: Boolean, val pill: String?,
                         val pillBackgroundColor: String?, val backgroundImage: String?, val buttonLabel: String?,
                         val buttonUrl: String?, val header: String?, val description: String?, val legalNotice: String?,
                         val emplacement: String?, val trackingContent: WrappedContentAction?) {

        /**
         * Two models are equal only when all twelve properties match, with strings compared by
         * content and trackingContent by its own equals; the identity check returns early for the
         * same instance.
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
         * Folds each property into result with the multiply-by-31 step, counting null as 0 and
         * isCloseable as 1 or 0, so equal models give equal codes. With message "a" (97) and
         * isCloseable true, the first two steps give 31 * 97 + 1 = 3008; later steps may wrap on
         * Int overflow.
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
         * Prints every property under the label CelebrusUdcBannerDisplayModel, with null fields
         * shown as null.
         */
        override fun toString(): String {
                return "CelebrusUdcBannerDisplayModel(message=$message, isCloseable=$isCloseable, " +
                        "pill=$pill, pillBackgroundColor=$pillBackgroundColor, " +
                        "backgroundImage=$backgroundImage, buttonLabel=$buttonLabel, " +
                        "buttonUrl=$buttonUrl, header=$header, description=$description, " +
                        "legalNotice=$legalNotice, emplacement=$emplacement, " +
                        "trackingContent=$trackingContent)"
        }
}
