package fr.lorveto.agpaylib.generalconditions.infrastructure

/**
 * View interface exposing concrete view implementation behavior.
 */
interface GeneralConditionsView {
    /**
     * Called only once the revocation request succeeded and the subscription control was reset.
     */
    fun showSuccess()
    /**
     * Called when the repository reports a network failure.
     */
    fun showFailure()
}
