package fr.lorveto.hubproduct.newhub.domain

import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.hubproduct.newhub.interactor.SlideItem

/**
 * Banner states: either a Celebrus banner or a basic banner
 */
sealed class HubBannerState {
    /**
     * Wraps a banner from the Celebrus slideshow.
     */
    data class Celebrus(val banner : Banner) : HubBannerState()
    /**
     * Only the Basic slide variant is accepted, so other SlideItem kinds cannot be a banner state.
     */
    data class Basic(val banner : SlideItem.Basic) : HubBannerState()
}
