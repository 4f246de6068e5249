/*
 * Contract for injecting dependencies into the strong authentication screen.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication

interface ActivityInjector {
    fun inject(activity: StrongAuthenticationActivity)
}
