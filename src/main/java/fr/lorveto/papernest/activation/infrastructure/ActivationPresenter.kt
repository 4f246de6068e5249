package fr.lorveto.papernest.activation.infrastructure

/**
 * Map business events to view operations.
 */
class ActivationPresenter(private val view: ActivationView) {

    /**
     * Forwards straight to the view with no state of its own.
     */
    fun showActivationSuccess() {
        view.showSuccess()
    }

    fun showActivationFailure() {
        view.showFailure()
    }
}
