/*
 * Declares the single hook through which a module attaches itself to the SMS authentication
 * activity.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication

interface SmsAuthenticationAttacher {
    fun attach(smsAuthenticationActivity: TransferSmsAuthenticationActivity)
}
