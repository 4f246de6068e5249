/*
 * Declares the injection entry point that fills DematNotSubscribedActivity's lateinit fields.
 */
package net.norvemex.mescomptes.demat.deactivation

interface DematNotSubscribedInjector2 {

    fun inject(activity: DematNotSubscribedActivity)

}
