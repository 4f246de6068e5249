/*
 * Forwards the two help page user events to the interactor it wraps.
 */
package net.norvemex.mescomptes.accessibilityspace.infrastucture

class HelpPagePresenter(private val presenter: HelpPageInteractor) {

    fun onContactInfoRequested() {
        presenter.loadContactInfo()
    }

    fun onAssistanceRequested() {
        presenter.openAssistance()
    }
}
