package fr.lorveto.multiprofile.confirmationlogout

/**
 * Presenter for logout confirmation flow
 */
class ConfirmationLogoutPresenter(
    private val view: ConfirmationLogoutView
) {
    /**
     * Called when logout is complete
     */
    fun onLogoutComplete() {
        // Reached after both successful and failed logouts.
        view.navigateToLogin()
    }
}
