/*
 * Passes a possibly null URL unchanged to OnePrevRedirectHandler.handleOnePrevUrl and adds no
 * logic of its own.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

import fr.valtalia.gedeo.oneprev.interactor.OnePrevRedirectHandler

class OnePrevNavigator(private val interactor: OnePrevRedirectHandler) {
    fun navigateToUrl(url: String?) {
        interactor.handleOnePrevUrl(url)
    }
}
