/*
 * Single render call that a refresh controller invokes to redraw the view.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

interface RefreshableView {
    fun render()
}
