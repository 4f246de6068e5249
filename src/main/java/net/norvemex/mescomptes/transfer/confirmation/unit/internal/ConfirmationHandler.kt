/*
 * Declares the single hook for injecting dependencies into the internal transfer confirmation
 * screen.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.internal

interface ConfirmationHandler {
    fun inject(activity: UnitInternalTransferConfirmationActivity)
}
