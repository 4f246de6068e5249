/*
 * Entry point that asks MailInteractor to check the pending phone status and pick a screen.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure

import fr.lorveto.authentication.infrastructure.strongauthentication.mail.interactor.MailInteractor

class MailInteractorBridge(private val interactor: MailInteractor) {
    fun checkStatus() = interactor.checkPhoneNumberStatus()
}
