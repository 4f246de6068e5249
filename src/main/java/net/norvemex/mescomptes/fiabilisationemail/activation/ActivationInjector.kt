/*
 * Declares the single injection entry point that fills an EmailActivationActivity's dependencies.
 */
package net.norvemex.mescomptes.fiabilisationemail.activation

interface ActivationInjector {
    fun inject(activity: EmailActivationActivity)
}
