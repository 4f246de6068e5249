/*
 * Lets a component fill the injected fields of DematSubscriptionModifyFamilyActivity.
 */
package net.norvemex.mescomptes.demat.subscription.modifyfamily

interface DematSubscriptionModifyFamilyInjector {
    fun inject(activity: DematSubscriptionModifyFamilyActivity)
}
