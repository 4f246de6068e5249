/*
 * Entry point that asks the interactor to check the connected user and keeps no state.
 */
package fr.lorveto.navigation.connecteduser.infrastructure

import fr.lorveto.navigation.connecteduser.interactor.ConnectedUserInteractor

class ConnectedUserController(
    private val interactor: ConnectedUserInteractor
) {

    fun requestConnectedUserCheck() {
        interactor.checkConnectedUser()
    }
}
