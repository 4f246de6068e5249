/*
 * Lets a component fill the injected fields of PaypalSelectedCardsSummaryActivity.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary

interface SelectedCardsSummaryInjector {
    fun inject(activity: PaypalSelectedCardsSummaryActivity)
}
