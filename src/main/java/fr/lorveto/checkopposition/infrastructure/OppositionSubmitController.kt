/*
 * Converts each opposition form through the mapper functions and sends the resulting CheckRecord
 * to InitCheckOppoInteractor.initCheck. Signed checks go through toFirstRequest and virgin check
 * ranges through toSecondRequest, so the two paths differ only in the CheckRecord subtype.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.interactor.InitCheckOppoInteractor

class OppositionSubmitController(val interactor: InitCheckOppoInteractor) {

    fun submitFirstOpposition(checkViewModel: InitCheckOppoSignedViewModel) {
        interactor.initCheck(toFirstRequest(checkViewModel))
    }

    fun submitSecondOpposition(checkViewModel: InitCheckOppoVirginViewModel) {
        interactor.initCheck(toSecondRequest(checkViewModel))
    }
}
