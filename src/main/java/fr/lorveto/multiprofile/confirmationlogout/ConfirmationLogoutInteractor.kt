package fr.lorveto.multiprofile.confirmationlogout

import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Interactor for logout confirmation flow
 */
class ConfirmationLogoutInteractor(
    private val logoutInteractor: LogoutInteractor,
    private val presenter: ConfirmationLogoutPresenter
) {
    
    /**
     * Logs out, clears local data when the network call fails,
     * and always notifies the presenter afterwards
     */
    fun logout() {
        // A network failure still clears local data, and finally navigates even if another
        // exception escapes.
        try {
            logoutInteractor.logout()
        } catch (e: BnpNetworkException) {
            logoutInteractor.clearLocalData()
        } finally {
            presenter.onLogoutComplete()
        }
    }
}
