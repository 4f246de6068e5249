/*
 * Declares an injection entry point for the permanent transfer summary activity.
 */
package net.norvemex.mescomptes.transfer.summary.permanent

interface PermanentTransferSummaryInjector {
    fun inject(activity: PermanentTransferSummaryActivity)
}
