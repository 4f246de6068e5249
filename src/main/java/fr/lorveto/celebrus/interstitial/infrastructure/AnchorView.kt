/*
 * Declares the two calls, show and hide, that a controller uses to toggle an anchor.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

interface AnchorView {

    fun show()
    fun hide()
}
