/*
 * Declares the callback that receives the permanent transfer confirmation activity.
 */
package net.norvemex.mescomptes.transfer.confirmation.permanent

interface PermanentTransferConfirmationListener {
    fun attachActivity(activity: PermanentTransferConfirmationActivity)
}
