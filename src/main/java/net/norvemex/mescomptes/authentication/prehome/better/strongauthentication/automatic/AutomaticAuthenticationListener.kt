/*
 * Callback contract for asking that automatic strong authentication be started on a given
 * activity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic

interface AutomaticAuthenticationListener {
    fun onAutomaticAuthenticationRequested(fragment: StrongAuthenticationAutomaticActivity)
}
