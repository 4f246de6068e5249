/*
 * Routes step1 UI events to Step1Interactor: refresh reloads the solicitation state, and
 * updateEmail stores the typed text and re-validates it.
 */
package fr.lorveto.fiabilisationemail.editemail.step1.infrastructure

import fr.lorveto.fiabilisationemail.editemail.step1.interactor.Step1Interactor

class Step1Controller(private val interactor: Step1Interactor) {
    fun refresh() {
        interactor.execute()
    }

    fun updateEmail(email: String) {
        interactor.saveNewEmail(email)
    }
}
