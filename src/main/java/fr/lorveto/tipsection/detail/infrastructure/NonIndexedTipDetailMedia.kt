/*
 * Holds one carousel media item before it gets its position index. It pairs a media type with a
 * thumbnail reference and a full-size reference, and the repository later numbers these items into
 * TipDetailMedia.
 */
package fr.lorveto.tipsection.detail.infrastructure

import fr.lorveto.tipsection.detail.domain.TipDetailMediaType

internal class NonIndexedTipDetailMedia (
    val tipDetailMediaType: TipDetailMediaType,
    val thumb: String,
    val fulLSize: String) {
    /**
     * Two items are equal when their type and both references match; identity is only a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NonIndexedTipDetailMedia) return false

        if (tipDetailMediaType != other.tipDetailMediaType) return false
        if (thumb != other.thumb) return false
        if (fulLSize != other.fulLSize) return false

        return true
    }

    /**
     * Combines the three hashes in the same order that equals compares them, so equal items always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = tipDetailMediaType.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + fulLSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "NonIndexedTipDetailMedia(tipDetailMediaType=$tipDetailMediaType, thumb=$thumb, fulLSize=$fulLSize)"
    }
}
