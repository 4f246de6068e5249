/*
 * Declares the injector that takes a CardUpgradeRouterActivity through a single inject call.
 */
package net.norvemex.mescomptes.cardupgrade

interface CardUpgradeRouterInjector2 {
    fun inject(activity: CardUpgradeRouterActivity)
}
