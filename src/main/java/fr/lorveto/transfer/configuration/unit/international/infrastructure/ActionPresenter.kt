/*
 * Forwards a dismissal event to the view as a request for its next step.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

class ActionPresenter(val view: InternationalView) {

    fun onDismissed() {
        view.showNextStep()
    }
}
