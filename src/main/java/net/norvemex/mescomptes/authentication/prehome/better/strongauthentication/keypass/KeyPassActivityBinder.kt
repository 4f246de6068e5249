/*
 * Implementers receive the StrongAuthenticationKeyPassActivity through bindActivity in order to
 * attach to it.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass

interface KeyPassActivityBinder {
    fun bindActivity(activity: StrongAuthenticationKeyPassActivity)
}
