/*
 * Pairs a document URL with the cookie strings kept alongside it. Equality and hash code use both
 * fields.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

class DiciPdf(val url: String, val cookies: List<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiciPdf) return false

        if (url != other.url) return false
        // List equality depends on order, so the same cookies in a different order compare
        // unequal.
        if (cookies != other.cookies) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + cookies.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiciPdf(url=$url, cookies=$cookies)"
    }
}
