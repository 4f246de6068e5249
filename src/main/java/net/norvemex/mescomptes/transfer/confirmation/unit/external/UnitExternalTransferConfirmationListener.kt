/*
 * Single hook that binds an implementer to the external transfer confirmation activity.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.external

interface UnitExternalTransferConfirmationListener {
    fun bindConfirmationActivity(activity: UnitExternalTransferConfirmationActivity)
}
