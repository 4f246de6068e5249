/*
 * Callback that receives a LoginFragment through its single accept method.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

interface LoginFragmentConsumer {
    fun accept(loginFragment: LoginFragment)
}
