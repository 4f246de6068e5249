package fr.lorveto.android.common.push.keypass

/**
 * The three possible outcomes of keypass routing; exactly one is expected per start.
 */
interface KeypassView {
    /**
     * Open the keypass activity popup.
     */
    fun openKeyPassPopup()

    /**
     * Jump directly to keypass.
     */
    fun openKeyPassFromRewrite()

    /**
     * Launch the application.
     */
    fun launchApp()
}
