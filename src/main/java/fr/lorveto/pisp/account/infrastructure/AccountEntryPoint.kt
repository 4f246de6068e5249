/*
 * Routes outside calls into TransferInteractor: a URL's "i" query parameter starts a transfer
 * request lookup, and the account and charge bearer calls are forwarded unchanged.
 */
package fr.lorveto.pisp.account.infrastructure

import android.net.Uri
import fr.lorveto.pisp.account.interactor.TransferInteractor
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.session.SessionStore

class AccountEntryPoint(
    private val interactor: TransferInteractor,
    private val sessionRepository: SessionStore
) {

    fun openFromUrl(url: String) {
        val uri = Uri.parse(url)
        interactor.handleTransferRequest(uri.getQueryParameter("i"))
    }

    fun isPasswordFree(): Boolean {
        return try {
            sessionRepository.account.level != SecurityLevel.PASSWORD
        } catch (e: SessionStore.SessionException) {
            false
        }
    }

    fun showAccounts() {
        interactor.showAccountList()
    }

    fun selectChargeBearer(chargeBearer: String) {
        interactor.handleChargeBearer(chargeBearer)
    }

    companion object {}
}
