/*
 * Forwards the submitted code straight to the interactor, which checks it and reports back through
 * the presenter.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure

import fr.lorveto.fiabilisationemail.editemail.step2validation.interactor.Step2ValidationInteractor

class Step2ValidationController internal constructor(
    private val interactor: Step2ValidationInteractor
) {
    fun submitCode(code: String) {
        interactor.validateCode(code)
    }
}
