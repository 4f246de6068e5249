/*
 * Display outcomes among which KeypassRouter.routeKeypass picks one per call.
 */
package fr.lorveto.core.interactors.keypass

interface KeypassPresenter {

    fun showOldKeypass()
    fun showNewKeypass()
    fun showUnavailable()
}
