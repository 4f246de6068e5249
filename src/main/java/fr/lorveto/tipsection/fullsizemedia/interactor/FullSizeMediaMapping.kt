/*
 * Builds full-size media from a tip detail. It keeps only the media of the requested type, in
 * their original order, and records the requested id as the starting item.
 */
package fr.lorveto.tipsection.fullsizemedia.interactor

import fr.lorveto.tipsection.detail.domain.TipDetail
import fr.lorveto.tipsection.detail.domain.TipDetailMedia
import fr.lorveto.tipsection.detail.domain.TipDetailMediaType
import fr.lorveto.tipsection.fullsizemedia.domain.FullSizeMedia
import fr.lorveto.tipsection.fullsizemedia.domain.FullSizeMediaItem

@JvmName("toFullSizeMedia")
internal fun TipDetail.toFullSizeMedia(mediaId: Int, mediaType: TipDetailMediaType): FullSizeMedia {
    return FullSizeMedia(mediaId, this.getMediaItems(mediaType), mediaType)
}

private fun TipDetail.getMediaItems(mediaType: TipDetailMediaType): List<FullSizeMediaItem> {
    // A null mediaSection gives an empty list. For example, three media of which two match the
    // type give a two-item list, in the same order.
    return this.mediaSection?.let { mediaSector ->
        mediaSector.media
                .filter { it.tipDetailMediaType == mediaType }
                .map { FullSizeMediaItem(it.mediaId, it.fullSize) }
    } ?: emptyList()
}
