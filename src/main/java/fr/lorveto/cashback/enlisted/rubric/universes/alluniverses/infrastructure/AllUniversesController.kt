/*
 * Passes each request to load universes straight to the interactor, which shows loading and then
 * the result.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure

import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.interactor.AllUniversesInteractor

class AllUniversesController(private val interactor: AllUniversesInteractor) {

    fun loadUniverses() = interactor.fetchUniverses()
}
