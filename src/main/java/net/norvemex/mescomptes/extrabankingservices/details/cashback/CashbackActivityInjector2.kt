/*
 * Declares one method that receives an ExtraBankingServicesCashbackActivity instance to inject
 * into.
 */
package net.norvemex.mescomptes.extrabankingservices.details.cashback

interface CashbackActivityInjector2 {
    fun inject(activity: ExtraBankingServicesCashbackActivity)
}
