/*
 * Turns the interactor's flow choice into a navigation call on the view.
 */
package fr.lorveto.transfer.infonofees.infrastruture

class InfoNoFeesPresenter(private val view: InfoNoFeesView) {

    fun presentLegacyFlow() = view.navigateToLegacyFlow()

    fun presentNewFlow() = view.navigateToNewFlow()
}
