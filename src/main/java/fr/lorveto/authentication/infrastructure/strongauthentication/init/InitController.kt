/*
 * On initialize, hands control to AuthentForteStatusRouter.route and does nothing else.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.init

import fr.lorveto.authentication.interactor.authentforte.AuthentForteStatusRouter

class InitController(private val interactor: AuthentForteStatusRouter) {
    fun initialize() {
        interactor.route()
    }
}
