/*
 * Declares the injector that takes a CardUpgradeActivity through a single inject call.
 */
package net.norvemex.mescomptes.cardupgrade

interface CardUpgradeActivityInjector2 {
    fun inject(activity: CardUpgradeActivity)
}
