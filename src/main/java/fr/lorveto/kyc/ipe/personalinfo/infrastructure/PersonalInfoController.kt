/*
 * Forwards the screen's three actions (load, instructions, FAQ) straight to
 * PersonalInfoInteractor, with no logic of its own.
 */
package fr.lorveto.kyc.ipe.personalinfo.infrastructure

import fr.lorveto.kyc.ipe.personalinfo.interactor.PersonalInfoInteractor

class PersonalInfoController(private val personalInfoInteractor: PersonalInfoInteractor) {
    fun load() {
        personalInfoInteractor.load()
    }

    fun showInstructions() {
        personalInfoInteractor.showInstructions()
    }
    fun openFaq() {
        personalInfoInteractor.openFaq()
    }
}
