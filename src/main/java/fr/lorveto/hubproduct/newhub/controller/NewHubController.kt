package fr.lorveto.hubproduct.newhub.controller

import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.hubproduct.newhub.interactor.HubInteractor

/**
 * All methods are a simple invoke of the corresponding Interactor methods.
 */
class NewHubController(private val interactor: HubInteractor) {

    /**
     * Refreshes the content by triggering a data fetch.
     */
    fun refresh(){
        // Each refresh asks the interactor to load content again; the controller keeps no state.
        interactor.loadContent()
    }

    /**
     * The Celebrus banner is passed to the interactor unchanged.
     */
    fun showBanner(celebrusBanner: Banner) {
        interactor.addBanner(celebrusBanner)
    }
}
