/*
 * save delegates to SaveNumberInteractor.checkSaved, which picks the view state from the
 * phone-number flow's state.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure

import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.interactors.SaveNumberInteractor

class SaveNumberTrigger(val interactor: SaveNumberInteractor) {
    fun save() {
        interactor.checkSaved()
    }
}
