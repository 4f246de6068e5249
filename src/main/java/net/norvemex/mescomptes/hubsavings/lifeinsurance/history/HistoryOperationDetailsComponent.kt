/*
 * Declares one injection entry point for HistoryOperationDetailsActivity instances.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.history

interface HistoryOperationDetailsComponent {
    fun injectActivity(activity: HistoryOperationDetailsActivity)
}
