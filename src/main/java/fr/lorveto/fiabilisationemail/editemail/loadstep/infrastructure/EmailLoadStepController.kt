/*
 * Entry point for the load step: load delegates straight to the interactor, which fetches and
 * stores the email data.
 */
package fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure

import fr.lorveto.fiabilisationemail.editemail.loadstep.interactor.EmailLoadStepInteractor

class EmailLoadStepController(private val interactor: EmailLoadStepInteractor) {
    fun load() {
        interactor.loadEmailInformation()
    }
}
