package fr.lorveto.app2app.aisp.confirmation.infrastructure

/**
 * Forwards interactor outcomes to the view without any transformation.
 */
class ConfirmationPresenter(private val view: ConfirmationView) {

    /**
     * Close the view
     */
    fun close() {
        view.close()
    }

    /**
     * Display the next view
     */
    fun openRedirect(redirectUri: String) {
        view.openRedirect(redirectUri)
    }
}
