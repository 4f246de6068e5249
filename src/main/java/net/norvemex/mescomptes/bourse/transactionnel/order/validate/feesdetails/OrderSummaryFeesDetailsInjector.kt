/*
 * Declares inject, the single hook that receives an OrderSummaryFeesDetailsActivity to set up.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.feesdetails

interface OrderSummaryFeesDetailsInjector {
    fun inject(activity: OrderSummaryFeesDetailsActivity)
}
