/*
 * Routes a strong authentication code to either the failure or the fallback handling of the login
 * controller.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

class StrongAuthNoOptionCoroutine(private val code: Int, private val fragment: LoginFragment) {

    fun execute() {
        // Dispatches on the strong authentication response code.
        when (code) {
            // These codes get the same handling as the else branch, and only 9876 takes the
            // fallback path.
            6789, 6790 -> {
                fragment.getCommonLoginController().handleStrongAuthenticationFailure()
            }

            9876 -> {
                fragment.getCommonLoginController().handleStrongAuthenticationFallback()
            }
            else -> {
                fragment.getCommonLoginController().handleStrongAuthenticationFailure()
            }
        }
    }
}
