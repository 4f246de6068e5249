/*
 * Adds validated and rejected outcomes on top of the base presenter, driving a
 * ValidationResultView.
 */
package fr.lorveto.app2app.aisp.validation.infrastructure.presenters

import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationResultView

class ValidationResultPresenter(view: ValidationResultView) : ValidationPresenter(view) {

    /**
     * This is the same object as the base view, kept with its narrower type so the outcome methods
     * can be called.
     */
    private val resultView: ValidationResultView = view

    fun showValidated() {
        resultView.showValidated()
    }

    fun showRejected() {
        resultView.showRejected()
    }
}
