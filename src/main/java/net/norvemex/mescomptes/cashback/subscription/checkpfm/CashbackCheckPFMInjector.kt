/*
 * Contract for injecting dependencies into the pre-subscription PFM check activity.
 */
package net.norvemex.mescomptes.cashback.subscription.checkpfm

interface CashbackCheckPFMInjector {
    fun inject(activity: CashbackCheckPFMBeforeSubscriptionActivity)
}
