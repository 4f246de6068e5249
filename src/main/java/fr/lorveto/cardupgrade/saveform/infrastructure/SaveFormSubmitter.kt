/*
 * Thin entry point that hands a submit request straight to the interactor.
 */
package fr.lorveto.cardupgrade.saveform.infrastructure

import fr.lorveto.cardupgrade.saveform.interactor.SaveFormInteractor

class SaveFormSubmitter(
    private val interactor: SaveFormInteractor
) {

    fun submit() {
        interactor.submit()
    }
}
