/*
 * Maps a strong authentication code to the login controller's fallback or failure handling.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

class StrongAuthRequiredCoroutine2(private val code: Int, private val fragment: LoginFragment) {

    fun execute() {
        // Dispatches on the strong authentication response code.
        when (code) {
            -1 -> {
                // -1 and 9876 are the only codes that lead to fallback.
                fragment.getCommonLoginController().handleStrongAuthenticationFallback()
            }

            // 0 is handled like any unlisted code and takes the failure path.
            0, 6789, 6790 -> {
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
