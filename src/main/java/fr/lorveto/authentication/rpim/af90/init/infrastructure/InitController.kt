/*
 * Forwards both entry points straight to InitInteractor and adds no logic or state of its own.
 */
package fr.lorveto.authentication.rpim.af90.init.infrastructure

import fr.lorveto.authentication.rpim.af90.init.interactor.InitInteractor

class InitController(private val interactor: InitInteractor) {

    fun handleDigitalKey() = interactor.handleDigitalKey()

    fun start() = interactor.start()
}
