/*
 * Declares the injection entry point that fills BalanceActivity's @Inject fields.
 */
package net.norvemex.mescomptes.profile.accountsituation.balance

interface BalanceActivityInjector {
    fun inject(activity: BalanceActivity)
}
