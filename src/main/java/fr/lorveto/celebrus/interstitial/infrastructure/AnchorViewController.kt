/*
 * Forwards show and hide calls unchanged to the anchor view it was built with.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

class AnchorViewController(private val anchorView: AnchorView) {

    fun show() {
        anchorView.show()
    }

    fun hide() {
        anchorView.hide()

    }
}
