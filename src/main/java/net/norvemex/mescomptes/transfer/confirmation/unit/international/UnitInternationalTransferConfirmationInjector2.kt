/*
 * Declares the hook that supplies dependencies to the international transfer confirmation
 * activity.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.international

interface UnitInternationalTransferConfirmationInjector2 {
    fun inject(activity: UnitInternationalTransferConfirmationActivity)
}
