package fr.lorveto.multiprofile.confirmationlogout

/**
 * View interface for logout confirmation
 */
interface ConfirmationLogoutView {
    
    /**
     * Navigate to the login screen after logout
     */
    fun navigateToLogin()
}
