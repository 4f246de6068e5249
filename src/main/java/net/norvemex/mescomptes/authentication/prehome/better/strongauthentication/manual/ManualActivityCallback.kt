/*
 * Hands the manual code entry activity to an implementer through onAttach.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual

internal interface ManualActivityCallback {

    fun onAttach(activity: StrongAuthenticationManualActivity)
}
