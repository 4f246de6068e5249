/*
 * Holds a title block and a text block; two instances are equal, and hash alike, when both strings
 * match.
 */
package fr.lorveto.comptes.entity

class MoreInfoContent(val titleBlock: String, val textBlock: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreInfoContent) return false

        if (titleBlock != other.titleBlock) return false
        if (textBlock != other.textBlock) return false

        return true
    }

    override fun hashCode(): Int {
        // The title hash is multiplied by 31 before the text hash is added, so swapping the two
        // strings usually gives a different hash.
        var result = titleBlock.hashCode()
        result = 31 * result + textBlock.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoreInfoContent(titleBlock=$titleBlock, textBlock=$textBlock)"
    }
}
