/*
 * Declares inject, the single hook that receives an OrderAppropriatenessActivity to set up.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness

interface OrderAppropriatenessInjector {
    fun inject(activity: OrderAppropriatenessActivity)
}
