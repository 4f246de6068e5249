package fr.lorveto.econsentement.cosignatories.infrastructure

import fr.lorveto.econsentement.cosignatories.interactor.CosignatoriesInteractor

/**
 * Controller capable of managing the actions linked to the signatures viewing.
 *
 * @property interactor CosignatoriesInteractor
 */
class CosignatoriesController(private val interactor: CosignatoriesInteractor) {

    /**
     * Loads the cosignatories.
     *
     */
    fun loadCosignatories() {
        // Delegates directly; the result or any network error reaches the view through the
        // presenter, never as a return value.
        interactor.loadCosignatories()
    }
}
