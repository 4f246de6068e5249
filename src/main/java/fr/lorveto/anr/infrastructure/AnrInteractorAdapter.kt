/*
 * Thin wrapper that runs AnrStatusInteractor.execute with no argument or result.
 */
package fr.lorveto.anr.infrastructure

import fr.lorveto.anr.interactor.AnrStatusInteractor

class AnrInteractorAdapter(private val interactor: AnrStatusInteractor) {
    fun execute() {
        interactor.execute()
    }
}
