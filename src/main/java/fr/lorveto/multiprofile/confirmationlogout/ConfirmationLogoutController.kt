package fr.lorveto.multiprofile.confirmationlogout

/**
 * Controller for logout confirmation
 */
class ConfirmationLogoutController(private val interactor: ConfirmationLogoutInteractor) {
    
    /**
     * Starts the logout
     */
    fun logout() {
        // Navigation is left to the interactor, which always ends on the presenter.
        interactor.logout()
    }
}
