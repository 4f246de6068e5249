/*
 * Maps the interactor's match outcome onto the view's granted or denied display.
 */
package fr.lorveto.navigation.checksegment.infrastructure

class CheckSegmentPresenter(private val view: CheckSegmentView) {

    fun onSegmentMatched() {
        view.showAccessGranted()
    }

    fun onSegmentMismatched() {
        view.showAccessDenied()
    }
}
