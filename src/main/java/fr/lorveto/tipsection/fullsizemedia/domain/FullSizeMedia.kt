/*
 * Groups the media list, the item to open first and their type.
 */
package fr.lorveto.tipsection.fullsizemedia.domain

import fr.lorveto.tipsection.detail.domain.TipDetailMediaType

data class FullSizeMedia(val mediaToStartWithId: Int, val media: List<FullSizeMediaItem>, val tipDetailMediaType: TipDetailMediaType)
