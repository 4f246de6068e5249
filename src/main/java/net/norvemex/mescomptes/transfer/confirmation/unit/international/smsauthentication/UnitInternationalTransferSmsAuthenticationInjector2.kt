/*
 * Declares the hook that supplies dependencies to the SMS authentication activity for
 * international transfers.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication

interface UnitInternationalTransferSmsAuthenticationInjector2 {

    fun inject(unitInternationalTransferSmsAuthenticationActivity: UnitInternationalTransferSmsAuthenticationActivity)

}
