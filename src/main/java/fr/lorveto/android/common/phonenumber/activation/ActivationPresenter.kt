package fr.lorveto.android.common.phonenumber.activation

/**
 * Presenter of the Phone number activation mechanism.
 */
interface ActivationPresenter {

    /**
     * Activate the phone number
     *
     * @param codeActivation The received activation code.
     */
    fun activate(codeActivation: String)

    /**
     * Load phone number and check his state.
     */
    fun load()
}
