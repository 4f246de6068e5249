/*
 * Passes each interactor outcome straight to the matching StrongAuthenticationView call. It keeps
 * no state beyond the view given at construction.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure

class StrongAuthenticationPresenter(
    private val view: StrongAuthenticationView
) {
    fun onNetworkError() {
        view.showError()
    }

    fun onTimeout() {
        view.showTimeout()
    }

    fun onCancel() {
        view.showCancelled()
    }

    fun onSuccess() {
        view.showSuccess()
    }

    fun onUsernameLoaded(username: String) {
        view.showUsername(username = username)
    }
}
