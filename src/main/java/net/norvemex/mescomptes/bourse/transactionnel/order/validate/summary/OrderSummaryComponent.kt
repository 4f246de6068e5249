/*
 * Declares the single injection entry point for OrderSummaryActivity.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary

interface OrderSummaryComponent {
    fun inject(activity: OrderSummaryActivity)
}
