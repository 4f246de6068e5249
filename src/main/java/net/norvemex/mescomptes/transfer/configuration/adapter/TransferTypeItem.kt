/*
 * Value type for one dropdown entry; two entries are equal when their title, description and
 * activated flag all match.
 */
package net.norvemex.mescomptes.transfer.configuration.adapter

class TransferTypeItem(
        val title: String,
        val description: String,
        val activated: Boolean
) {
    /**
     * Mixes the same three fields that equals compares, so equal items hash alike. For example, an
     * activated item gives 31 * (31 * hash(title) + hash(description)) + 1.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (if (activated) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is TransferTypeItem) {
            return false
        }

        if (title != other.title) {
            return false
        }

        if (description != other.description) {
            return false
        }

        return activated == other.activated
    }

    override fun toString(): String {
        return title
    }
}
