/*
 * Asks the refreshable view it holds to render again on each refresh call.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

class RefreshController(private var view: RefreshableView) {
    fun refresh() {
        view.render()
    }
}
