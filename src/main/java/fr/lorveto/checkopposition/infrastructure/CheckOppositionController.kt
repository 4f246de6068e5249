/*
 * Thin entry point that forwards a load request straight to ValidateCheckInteractor and returns
 * its result.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.interactor.ValidateCheckInteractor

class CheckOppositionController(private val interactor: ValidateCheckInteractor) {

    fun load()  = interactor.execute()
}
