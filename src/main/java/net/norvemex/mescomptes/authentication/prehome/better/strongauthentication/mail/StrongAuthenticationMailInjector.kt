/*
 * Declares how dependencies are injected into the strong-authentication mail activity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail

interface StrongAuthenticationMailInjector {

    fun inject(strongAuthenticationMailActivity: StrongAuthenticationMailActivity)
}
