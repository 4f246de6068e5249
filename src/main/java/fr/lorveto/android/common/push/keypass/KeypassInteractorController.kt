/*
 * Starts keypass routing by delegating start() straight to KeypassRouter.routeKeypass().
 */
package fr.lorveto.android.common.push.keypass

import fr.lorveto.core.interactors.keypass.KeypassRouter

class KeypassInteractorController(private val interactor: KeypassRouter) : KeypassController {
    override fun start() {
        interactor.routeKeypass()
    }
}
