/*
 * Passes each loadMedia call straight to the interactor without changing it, and the module wraps
 * this class together with an executor.
 */
package fr.lorveto.tipsection.fullsizemedia.infrastructure

import fr.lorveto.tipsection.detail.domain.TipDetailMediaType
import fr.lorveto.tipsection.fullsizemedia.interactor.FullSizeMediaInteractor

class FullSizeMediaControllerImpl(val interactor: FullSizeMediaInteractor): FullSizeMediaController{
    override fun loadMedia(tipId: Int, mediaId: Int, mediaType: TipDetailMediaType) {
        interactor.loadMedia(tipId, mediaId, mediaType)
    }
}
