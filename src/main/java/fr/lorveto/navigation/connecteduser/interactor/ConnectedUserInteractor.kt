/*
 * Shows a warning naming the connected profile. When reading the session profile throws
 * SessionException, it dismisses the view instead.
 */
package fr.lorveto.navigation.connecteduser.interactor

import fr.lorveto.navigation.connecteduser.infrastructure.ConnectedUserPresenter
import fr.lorveto.shared.session.SessionStore

class ConnectedUserInteractor(
    private val sessionRepository: SessionStore,
    private val presenter: ConnectedUserPresenter
) {

    fun checkConnectedUser() {
        try {
            presenter.showWarning(sessionRepository.profile.displayName)
        } catch (exception: SessionStore.SessionException) {
            presenter.dismiss()
        }
    }
}
