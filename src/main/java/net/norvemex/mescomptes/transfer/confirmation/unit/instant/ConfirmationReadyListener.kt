/*
 * Single callback that receives the ready InstantTransferConfirmationActivity.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.instant

interface ConfirmationReadyListener {
	fun onReady(activity: InstantTransferConfirmationActivity)
}
