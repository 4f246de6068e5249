/*
 * Forwards a help request to OtpStatusRouter.checkStatus and does nothing else.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.help

import fr.lorveto.authentication.interactor.authentforte.otp.OtpStatusRouter

class HelpController(private val interactor: OtpStatusRouter) {

    fun requestHelp() {
        interactor.checkStatus()
    }
}
