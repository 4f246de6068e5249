/*
 * Passes each deactivate call straight to the interactor, on the calling thread, with no added
 * logic.
 */
package fr.lorveto.demat.deactivation.infrastructure

import fr.lorveto.demat.deactivation.interactor.DeactivateInteractor

class DeactivationControllerImpl (private val interactor: DeactivateInteractor) : DeactivationController {

    override fun deactivate() {
        interactor.deactivate()
    }
}
