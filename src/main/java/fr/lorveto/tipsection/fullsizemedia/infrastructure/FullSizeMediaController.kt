/*
 * Entry point the screen calls to load one tip's media of a given type.
 */
package fr.lorveto.tipsection.fullsizemedia.infrastructure

import fr.lorveto.tipsection.detail.domain.TipDetailMediaType

interface FullSizeMediaController {
    fun loadMedia(tipId: Int, mediaId: Int, mediaType: TipDetailMediaType)
}
