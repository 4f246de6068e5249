/*
 * Holds one banner's display content as nullable strings plus a closeable flag and a mutable
 * tracking payload, with value equality that leaves the tracking payload out.
 */
package fr.lorveto.celebrus.slideshow.domain

import fr.lorveto.celebrus.WrappedContentAction

/**
 * trackingContent is the only var, and it stays outside hashCode and equals, so setting it on a
 * Banner already held in a HashSet or used as a map key does not change how that Banner is found.
 */
data class Banner(val message: String?, val isCloseable: Boolean, val pill: String?, val pillBackgroundColor: String?, val backgroundImage: String?, val buttonLabel: String?, val buttonUrl: String?, val header: String?, val description: String?, val legalNotice: String?, val emplacement: String?, var trackingContent: WrappedContentAction?) {

    override fun hashCode(): Int {
        // Null fields count as 0 and each step multiplies by 31 in declaration order; with message
        // null, the result after the next line is 1237 for isCloseable false, or 1231 for true
        // (Boolean's hash).
        var result = message?.hashCode() ?: 0
        result = 31 * result + isCloseable.hashCode()
        result = 31 * result + (pill?.hashCode() ?: 0)
        result = 31 * result + (pillBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (buttonLabel?.hashCode() ?: 0)
        result = 31 * result + (buttonUrl?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (legalNotice?.hashCode() ?: 0)
        return 31 * result + (emplacement?.hashCode() ?: 0)
    }

    // Equality compares the same fields as hashCode, so trackingContent is ignored
    override fun equals(other: Any?): Boolean {
        // Only another Banner whose fields, trackingContent aside, are all equal counts as equal.
        if (this === other) return true
        if (other !is Banner) return false
        return message == other.message &&
            isCloseable == other.isCloseable &&
            pill == other.pill &&
            pillBackgroundColor == other.pillBackgroundColor &&
            backgroundImage == other.backgroundImage &&
            buttonLabel == other.buttonLabel &&
            buttonUrl == other.buttonUrl &&
            header == other.header &&
            description == other.description &&
            legalNotice == other.legalNotice &&
            emplacement == other.emplacement
    }

    /**
     * Unlike equals, the text lists all twelve properties, trackingContent included, under the
     * name CelebrusBanner.
     */
    override fun toString(): String {
        return "CelebrusBanner(message=$message, isCloseable=$isCloseable, pill=$pill, pillBackgroundColor=$pillBackgroundColor, backgroundImage=$backgroundImage, buttonLabel=$buttonLabel, buttonUrl=$buttonUrl, header=$header, description=$description, legalNotice=$legalNotice, emplacement=$emplacement, trackingContent=$trackingContent)"
    }
}
