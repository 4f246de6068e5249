/*
 * Passes each load request straight to UniverseInteractor and returns whatever it returns.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.infrastructure

import fr.lorveto.cashback.enlisted.rubric.universes.interactor.UniverseInteractor

class UniversesController(private val interactor: UniverseInteractor) {

    fun loadUniverses() = interactor.loadUniverse()
}
