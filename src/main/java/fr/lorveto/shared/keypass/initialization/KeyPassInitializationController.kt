package fr.lorveto.shared.keypass.initialization

import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationCallback
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener
import fr.lorveto.shared.keypass.KeyPassFacade

/**
 * Brings the key pass SDK's configuration and listeners up to date once the host screen is ready,
 * and reports the outcome to the listener.
 */
class KeyPassInitializationController(
    private val listener: KeypassInitializationListener,
    private val keyPassStore: KeyPassFacade,
) : KeypassInitializationCallback {

    override fun onCompleted() {
        try {
            keyPassStore.refresh()
        } catch (e: Exception) {
            listener.onError(e)
            return
        }
        listener.onSuccess()
    }

    // Nothing is pending once a key pass screen is shown.
    override fun onDismissed() = Unit
}
