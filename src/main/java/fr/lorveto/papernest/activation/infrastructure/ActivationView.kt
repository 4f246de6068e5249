package fr.lorveto.papernest.activation.infrastructure

/**
 * View notified of the activation result.
 */
interface ActivationView {

    /**
     * Called only after both the consent write and the update status fetch succeeded.
     */
    fun showSuccess()

    /**
     * Called when either of the two activation steps fails.
     */
    fun showFailure()
}
