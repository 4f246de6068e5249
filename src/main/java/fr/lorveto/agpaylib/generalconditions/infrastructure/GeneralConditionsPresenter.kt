package fr.lorveto.agpaylib.generalconditions.infrastructure

/**
 * General conditions presenter handling all presentation logic to relay to dedicated view.
 *
 * @property view the view instance to interact with.
 */
class GeneralConditionsPresenter(private val view: GeneralConditionsView) {

    /**
     * Only relays to the view, so every view reaction lives in the view implementation.
     */
    fun onSuccess() {
        view.showSuccess()
    }

    fun onFailure() {
        view.showFailure()
    }
}
