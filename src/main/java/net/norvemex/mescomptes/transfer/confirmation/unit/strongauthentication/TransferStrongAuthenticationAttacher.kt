/*
 * Called from the activity's onCreate, before its own setup.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication

interface TransferStrongAuthenticationAttacher {
    fun attach(strongAuthenticationActivity: TransferStrongAuthenticationActivity)
}
