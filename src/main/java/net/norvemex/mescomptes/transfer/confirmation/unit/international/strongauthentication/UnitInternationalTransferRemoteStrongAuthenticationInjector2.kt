/*
 * Declares the hook that supplies dependencies to the remote strong authentication activity.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication

interface UnitInternationalTransferRemoteStrongAuthenticationInjector2 {
    fun inject(activity: UnitInternationalTransferRemoteStrongAuthenticationActivity)
}
