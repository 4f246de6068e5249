/*
 * Contract with one method that takes the closed-inquiries history activity, used for injection.
 */
package net.norvemex.mescomptes.gedeo.closedHistory

interface ClosedHistoryInjector2 {
    fun inject(activity: GedeoClosedInquiriesHistoryActivity)
}
