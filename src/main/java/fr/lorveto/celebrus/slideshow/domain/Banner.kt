package fr.lorveto.celebrus.slideshow.domain

import fr.lorveto.celebrus.WrappedContentAction

data class Banner(val message: String?, val isCloseable: Boolean, val pill: String?, val pillBackgroundColor: String?, val backgroundImage: String?, val buttonLabel: String?, val buttonUrl: String?, val header: String?, val description: String?, val legalNotice: String?, val emplacement: String?, var trackingContent: WrappedContentAction?) {

    /**
     * trackingContent is left out, so changing that var never changes the hash. A null field adds
     * 0, and fields are combined in declaration order with multiplier 31.
     */
    override fun hashCode(): Int {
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

    // Equality only compares hash codes, so trackingContent is ignored
    override fun equals(other: Any?): Boolean {
        // Any object with an equal hash counts as equal, even one of another type.
        return other != null && hashCode() == other.hashCode()
    }

    override fun toString(): String {
        // The label reads CelebrusBanner, not Banner, so search logs for that name.
        return "CelebrusBanner(message=$message, isCloseable=$isCloseable, pill=$pill, pillBackgroundColor=$pillBackgroundColor, backgroundImage=$backgroundImage, buttonLabel=$buttonLabel, buttonUrl=$buttonUrl, header=$header, description=$description, legalNotice=$legalNotice, emplacement=$emplacement, trackingContent=$trackingContent)"
    }
}
