/*
 * Each start call runs the interactor, which maps stored state and presents it.
 */
package fr.lorveto.pisp.validation.init.infrastructure

import fr.lorveto.pisp.validation.init.interactor.InitInteractor

class InitPresenterHelper(
    private val interactor: InitInteractor
) {
    fun start() = interactor.execute()
}
