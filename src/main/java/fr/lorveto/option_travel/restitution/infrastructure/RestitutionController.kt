/*
 * Entry point from the UI: submit passes the card id unchanged to the interactor's restitution
 * check.
 */
package fr.lorveto.option_travel.restitution.infrastructure

import fr.lorveto.option_travel.restitution.interactor.RestitutionInteractor

class RestitutionController(private val interactor: RestitutionInteractor) {

    fun submit(idCard: String) {
        interactor.checkRestitution(idCard)
    }
}
