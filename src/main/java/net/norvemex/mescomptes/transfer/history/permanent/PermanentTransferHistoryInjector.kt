/*
 * Declares an injection entry point for the permanent transfer history activity.
 */
package net.norvemex.mescomptes.transfer.history.permanent

interface PermanentTransferHistoryInjector {
    fun inject(activity: PermanentTransferHistoryActivity)
}
