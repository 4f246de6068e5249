/*
 * Declares one bind hook per remote strong-authentication activity, internal and external; the
 * external activity calls a hook of this name on its component before super.onCreate.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit

import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferRemoteStrongAuthenticationActivity
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferRemoteStrongAuthenticationActivity

interface TransferConfirmationUnitListener {
    fun bindInternalTransferActivity(activity: UnitInternalTransferRemoteStrongAuthenticationActivity)
    fun bindExternalTransferActivity(activity: UnitExternalTransferRemoteStrongAuthenticationActivity)
}
