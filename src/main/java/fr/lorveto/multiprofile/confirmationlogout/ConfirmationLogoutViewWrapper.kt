package fr.lorveto.multiprofile.confirmationlogout

/**
 * Holds the logout confirmation view
 */
class ConfirmationLogoutViewWrapper(
    private val view: ConfirmationLogoutView
) {
    /**
     * Access the underlying view
     */
    fun getView(): ConfirmationLogoutView = view
}
