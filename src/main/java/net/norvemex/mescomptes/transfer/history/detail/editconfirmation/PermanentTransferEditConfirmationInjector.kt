/*
 * Declares an injection entry point for the edit confirmation activity.
 */
package net.norvemex.mescomptes.transfer.history.detail.editconfirmation

interface PermanentTransferEditConfirmationInjector {
    fun inject(activity: PermanentTransferEditConfirmationActivity)
}
